// Stand-in for Minecraft 1.20.1 (not the game): a living entity. Its max health comes from the attributes registered for its
// type (none: it fails, as in the game). A tick posts LivingTickEvent, then moves it and counts its
// effects down. hurt posts LivingHurtEvent: cancelled, no damage; else the event's amount comes off
// health, and at 0 it dies and leaves the level. Its item handler covers hands then armour.
package net.minecraft.world.entity;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * Keeps equipment in a six-place array read by int index, where the game uses equipment slots.
 */
public abstract class LivingEntity extends Entity {
	private final AttributeSupplier attributes;
	private final RandomSource random = RandomSource.m_216327_();
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	/** Main hand, off hand, then the four armour slots. */
	private final ItemStack[] equipment = new ItemStack[6];
	private float health;
	private boolean dead;
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = DefaultAttributes.getSupplier(type);
		this.health = m_21233_();
		Arrays.fill(equipment, ItemStack.f_41583_);
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22279_, 0.7);
	}

	public double getAttributeValue(Attribute attribute) {
		return attributes.getValue(attribute);
	}

	public float m_21223_() {
		return health;
	}

	public float m_21233_() {
		return (float) getAttributeValue(Attributes.f_22276_);
	}

	public void m_21153_(float health) {
		this.health = Math.max(0, Math.min(health, m_21233_()));
	}

	public void m_5634_(float amount) {
		if (m_6084_())
			m_21153_(health + amount);
	}

	public RandomSource m_217043_() {
		return random;
	}

	@Override
	public boolean m_6084_() {
		return super.m_6084_() && !dead && health > 0;
	}

	/**
	 * A new instance always replaces any old one of the same effect and true is returned; the game
	 * merges with the stronger or longer one and posts effect events.
	 */
	public boolean m_7292_(MobEffectInstance effect) {
		if (activeEffects.put(effect.getEffect(), effect) == null)
			m_9236_().see("effect", effect.getEffect().name(), effect.getDuration(), this);
		return true;
	}

	public Map<MobEffect, MobEffectInstance> getActiveEffects() {
		return activeEffects;
	}

	public LivingEntity getLastHurtByMob() {
		return lastHurtByMob;
	}

	public int getLastHurtByMobTimestamp() {
		return lastHurtByMobTimestamp;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (!m_6084_())
			return false;
		// Only LivingHurtEvent is posted, and its amount comes off health as is: no attack event
		// first, and no invulnerability window, armour, absorption or damage event, unlike the
		// game.
		LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(event))
			return false;
		if (source.m_7639_() instanceof LivingEntity attacker) {
			lastHurtByMob = attacker;
			lastHurtByMobTimestamp = f_19797_;
		}
		m_21153_(health - event.getAmount());
		m_9236_().see("damage", getType().toShortString(), event.getAmount(), this);
		if (health <= 0)
			m_6667_(source);
		return true;
	}

	/**
	 * Leaves the level at once, with no death event and no death delay as in the game.
	 */
	public void m_6667_(DamageSource source) {
		if (dead)
			return;
		dead = true;
		m_9236_().see("death", getType().toShortString(), 0, this);
		discard();
	}

	public ItemStack getItemBySlot(int slot) {
		return equipment[slot];
	}

	public void setItemSlot(int slot, ItemStack stack) {
		equipment[slot] = stack;
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return getItemBySlot(hand.ordinal());
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
		// The side is ignored here; the game hands out only the hands or only the armour when a
		// side is named.
		if (capability != ForgeCapabilities.ITEM_HANDLER)
			return super.getCapability(capability, side);
		IItemHandlerModifiable handler = new IItemHandlerModifiable() {
			public int getSlots() {
				return equipment.length;
			}

			public ItemStack getStackInSlot(int slot) {
				return getItemBySlot(slot);
			}

			public void setStackInSlot(int slot, ItemStack stack) {
				setItemSlot(slot, stack);
			}
		};
		return LazyOptional.of(() -> handler).cast();
	}

	@Override
	public void m_8119_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)))
			return;
		super.m_8119_();
		activeEffects.values().removeIf(effect -> !effect.tick());
	}
}
