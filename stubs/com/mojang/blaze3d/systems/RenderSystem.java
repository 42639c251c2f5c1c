// Stand-in.
package com.mojang.blaze3d.systems;
import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
	public static final List<ResourceLocation> textures = new ArrayList<>();
	/**
	 * Throws on missing texture files, unlike the real call.
	 */
	public static void setShaderTexture(int unit, ResourceLocation texture) {
		if (RenderSystem.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null)
			throw new IllegalStateException("Missing texture " + texture);
		textures.add(texture);
	}
}
