// Stand-in.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
	public Level f_19853_;
	/**
	 * Fixed at (0, 64, 0) here; in the game an entity's position changes as it moves.
	 */
	private final Vec3 position = new Vec3(0, 64, 0);
	private final List<ICapabilityProvider> capabilities;
	public Entity(Level level) {
		f_19853_ = level;
		capabilities = new ArrayList<>();
		MinecraftForge.EVENT_BUS.post(new AttachCapabilitiesEvent<>(this, capabilities));
	}
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		return capabilities.stream().map(provider -> provider.getCapability(cap, side)).filter(LazyOptional::isPresent).findFirst().orElse(LazyOptional.empty());
	}
	public Vec3 m_20182_() { return position; }
	public double m_20185_() { return position.x(); }
	public double m_20186_() { return position.y(); }
	public double m_20189_() { return position.z(); }
	public double m_20275_(double x, double y, double z) { return Math.pow(x - m_20185_(), 2) + Math.pow(y - m_20186_(), 2) + Math.pow(z - m_20189_(), 2); }
	public BlockPos m_20183_() { return new BlockPos(position.x(), position.y(), position.z()); }
	public Vec2 m_20155_() { return Vec2.f_82462_; }
	public MinecraftServer m_20194_() { return f_19853_.m_7654_(); }
	public Component m_7755_() { return Component.m_237113_(""); }
	public Component m_5446_() { return m_7755_(); }
}
