// Stand-in for net.minecraft.client.renderer.entity.model.IHasHead.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.client.renderer.model.ModelRenderer;

public interface IHasHead { ModelRenderer func_205072_a(); }
