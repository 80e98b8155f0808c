/*
 * Post-processes two text-returning item stack methods. Each result is replaced with the
 * transformer's output, so valid standalone numerals such as XIV show as 14.
 */
package lol.nuqe.i829.client.mixin;

import lol.nuqe.i829.client.RomanNumeralTextTransformer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1799.class)
public class ItemStackMixin {
	/**
	 * Runs at RETURN with cancellable set, so setReturnValue can swap in the converted text. Text
	 * without convertible numerals comes back as the same object.
	 */
	@Inject(method = "method_7964", at = @At("RETURN"), cancellable = true)
	private void ixTo9$convertName(CallbackInfoReturnable<class_2561> cir) {
		cir.setReturnValue(RomanNumeralTextTransformer.transform(cir.getReturnValue()));
	}

	/**
	 * Same conversion applied to the second text-returning method, keeping both outputs
	 * consistent.
	 */
	@Inject(method = "method_7954", at = @At("RETURN"), cancellable = true)
	private void ixTo9$convertHoverableName(CallbackInfoReturnable<class_2561> cir) {
		cir.setReturnValue(RomanNumeralTextTransformer.transform(cir.getReturnValue()));
	}
}
