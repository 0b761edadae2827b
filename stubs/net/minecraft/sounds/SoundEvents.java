// Stand-in for Minecraft 1.20.1 (not the game): the sounds that the mod plays, each labelled by its SRG id (f_11913_ is GENERIC_EXPLODE, f_12090_ LIGHTNING_BOLT_THUNDER).
package net.minecraft.sounds;

/**
 * Only the sounds the mod plays exist here, and each carries its own field id as its name rather
 * than a sound location, so anything that logs or compares these sounds sees that id.
 */
public class SoundEvents {
	public static final SoundEvent f_11668_ = new SoundEvent("f_11668_");
	public static final SoundEvent f_11687_ = new SoundEvent("f_11687_");
	public static final SoundEvent f_11704_ = new SoundEvent("f_11704_");
	public static final SoundEvent f_11705_ = new SoundEvent("f_11705_");
	public static final SoundEvent f_11852_ = new SoundEvent("f_11852_");
	public static final SoundEvent f_11860_ = new SoundEvent("f_11860_");
	public static final SoundEvent f_11871_ = new SoundEvent("f_11871_");
	public static final SoundEvent f_11874_ = new SoundEvent("f_11874_");
	public static final SoundEvent f_11894_ = new SoundEvent("f_11894_");
	public static final SoundEvent f_11913_ = new SoundEvent("f_11913_");
	public static final SoundEvent f_12057_ = new SoundEvent("f_12057_");
	public static final SoundEvent f_12089_ = new SoundEvent("f_12089_");
	public static final SoundEvent f_12090_ = new SoundEvent("f_12090_");
	public static final SoundEvent f_12317_ = new SoundEvent("f_12317_");
	public static final SoundEvent f_12346_ = new SoundEvent("f_12346_");
	public static final SoundEvent f_12363_ = new SoundEvent("f_12363_");
	public static final SoundEvent f_12514_ = new SoundEvent("f_12514_");
	public static final SoundEvent f_12519_ = new SoundEvent("f_12519_");
	public static final SoundEvent f_12520_ = new SoundEvent("f_12520_");
	public static final SoundEvent f_12521_ = new SoundEvent("f_12521_");
	public static final SoundEvent f_12558_ = new SoundEvent("f_12558_");
	public static final SoundEvent f_12563_ = new SoundEvent("f_12563_");
}
