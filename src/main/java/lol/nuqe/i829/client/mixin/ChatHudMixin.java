/*
 * Rewrites the message argument of a chat HUD method at its head. The method body then works with
 * text in which valid standalone Roman numerals are replaced by decimal digits.
 */
package lol.nuqe.i829.client.mixin;

import lol.nuqe.i829.client.RomanNumeralTextTransformer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Environment(EnvType.CLIENT)
@Mixin(class_338.class)
public class ChatHudMixin {
	@ModifyVariable(
		method = "method_44811",
		at = @At("HEAD"),
		argsOnly = true
	)
	private class_2561 ixTo9$convertChatMessage(class_2561 message) {
		// The transformer returns the same object when nothing changed, so most messages pass
		// through untouched.
		return RomanNumeralTextTransformer.transform(message);
	}
}
