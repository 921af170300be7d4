// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer: a player on the server, with its server, advancements, statistics and game mode and the client playing it, travelling between levels, opening menus for itself and its client.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.util.OptionalInt;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.stats.Stat;
import net.minecraft.stats.StatsCounter;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.SleepingTimeCheckEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.Event;

public class ServerPlayer extends net.minecraft.world.entity.player.Player
{
	private final MinecraftServer server;
	private int containerCounter;
	private GameType gameMode = GameType.SURVIVAL;

	// As the game does with a new player: it comes into the level at the level's spawn position.
	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile)
	{
		super(level, level.getSharedSpawnPos(), level.getSharedSpawnAngle(), profile);
		this.server = server;
	}

	public PlayerAdvancements m_8960_()
	{
		return this.server.m_6846_().getPlayerAdvancements(this);
	}

	/**
	 * The connection of this machine's client, if it plays this player: the connection's player on
	 * the server is this one.
	 */
	@Nullable
	public ClientPacketListener client()
	{
		LocalPlayer local = Minecraft.m_91087_().f_91074_;
		return local != null && local.f_108617_.player() == this ? local.f_108617_ : null;
	}

	/**
	 * As the server does with a message for the player: its client, if it is this machine's, shows
	 * it in the chat.
	 */
	@Override
	public void m_6352_(Component message, UUID sender)
	{
		if (this.client() != null)
			Minecraft.m_91087_().f_91065_.handleChat(message);
	}

	/**
	 * As the server does with a message for the player alone: its client, if it is this machine's,
	 * shows it above the hotbar or in the chat.
	 */
	@Override
	public void m_5661_(Component message, boolean actionBar)
	{
		if (this.client() == null)
			return;
		if (actionBar)
			Minecraft.m_91087_().f_91065_.setOverlayMessage(message, false);
		else
			Minecraft.m_91087_().f_91065_.handleChat(message);
	}

	/**
	 * As the server does when the player's effects change: its client is told.
	 */
	@Override
	protected void onEffectAdded(MobEffectInstance effect)
	{
		if (this.client() != null)
			this.client().handleUpdateMobEffect(effect, false);
	}

	@Override
	protected void onEffectRemoved(MobEffectInstance effect)
	{
		if (this.client() != null)
			this.client().handleUpdateMobEffect(effect, true);
	}

	/**
	 * As the game does when a player dies: every player is told how, by the killing blow's death
	 * message.
	 */
	@Override
	public void m_6667_(DamageSource cause)
	{
		super.m_6667_(cause);
		// Sent always here; the game sends it only under the showDeathMessages rule.
		Component message = cause.m_6157_(this);
		for (ServerPlayer player : this.server.m_6846_().m_11314_())
			player.m_6352_(message, Util.f_137441_);
	}

	public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot)
	{
		this.m_7678_(x, y, z, yRot, xRot);
		if (level != this.f_19853_)
			this.changeLevel(level);
		else
			this.m_6021_(x, y, z);
	}

	/**
	 * As the server does when it moves the player within its level: its client's own player is
	 * moved there too, as the position packet has it.
	 */
	@Override
	public void m_6021_(double x, double y, double z)
	{
		super.m_6021_(x, y, z);
		if (this.client() != null)
			Minecraft.m_91087_().f_91074_.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
	}

	/**
	 * As Forge's game does when a player goes into another level: its client is sent there first;
	 * once it is there its trigger fires and its event is posted.
	 */
	@Override
	protected void changeLevel(ServerLevel destination)
	{
		ClientPacketListener client = this.client();
		if (client != null)
			client.join(destination, this);
		super.changeLevel(destination);
		CriteriaTriggers.CHANGED_DIMENSION.trigger(this, destination.m_46472_());
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this));
	}

	public StatsCounter getStats()
	{
		return this.server.m_6846_().getPlayerStats(this);
	}

	@Override
	public void m_36246_(Stat<?> stat)
	{
		this.getStats().increment(stat, 1);
	}

	/**
	 * As the server does when the client says it closed the menu: the menu hears it, and the
	 * inventory is open again.
	 */
	public void m_9230_()
	{
		this.f_36096_.m_6877_(this);
		super.m_6915_();
	}

	/**
	 * As the game does: the player takes the game mode and its abilities, and its client is told.
	 */
	public void setGameMode(GameType gameMode)
	{
		this.gameMode = gameMode;
		gameMode.updatePlayerAbilities(this.m_150110_());
		if (this.client() != null)
			Minecraft.m_91087_().f_91072_.setLocalMode(gameMode);
	}

	@Override
	public OptionalInt m_5893_(@Nullable MenuProvider provider)
	{
		return this.openMenu(provider, buffer -> {});
	}

	/**
	 * As the server does when it opens a menu for the player (in Forge's way, with extra data for
	 * the client): closes the open menu other than the inventory, makes the menu from the provider
	 * with the next window id and sets it as the player's open menu, then has the client of this
	 * machine, if it is this player, open it too, and sends it the menu's contents.
	 */
	public OptionalInt openMenu(@Nullable MenuProvider provider, Consumer<FriendlyByteBuf> extraData)
	{
		if (provider == null)
			return OptionalInt.empty();
		if (this.f_36096_ != this.inventoryMenu)
			this.m_6915_();
		this.containerCounter = this.containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.m_7208_(this.containerCounter, this.m_150109_(), this);
		// Unlike the game, a spectator is not told the menu could not open.
		if (menu == null)
			return OptionalInt.empty();
		this.f_36096_ = menu;
		FriendlyByteBuf buffer = new FriendlyByteBuf();
		extraData.accept(buffer);
		if (this.client() != null)
			MenuScreens.create(menu.getType(), Minecraft.m_91087_(), this.containerCounter, provider.m_5446_(), buffer);
		menu.setSynchronizer(this);
		return OptionalInt.of(this.containerCounter);
	}

	// As the server does when it closes the player's menu: the client's closes too.
	@Override
	public void m_6915_()
	{
		if (this.client() != null)
			this.client().handleContainerClose();
		this.m_9230_();
	}

	/**
	 * As the client of this machine, if it is this player, does with the offers the server sends
	 * for a merchant's menu: its open menu of that id shows them.
	 */
	public void sendMerchantOffers(int containerId, MerchantOffers offers)
	{
		if (this.client() != null && Minecraft.m_91087_().f_91074_.f_36096_ instanceof MerchantMenu menu && menu.f_38840_ == containerId)
			menu.setOffers(offers);
	}

	/**
	 * As the server does when the player breaks a block: unless Forge's break event stops it (it
	 * starts stopped where the held item cannot break blocks), the held tool takes its wear and the
	 * block there now goes; if it went, a player not in creative mode who could harvest what was
	 * broken gets its drops for the tool.
	 */
	public boolean destroyBlock(BlockPos pos)
	{
		BlockState state = this.f_19853_.m_8055_(pos);
		ItemStack tool = this.m_21205_(), used = tool.m_41777_();
		BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(this.f_19853_, pos, state, this);
		// The game also refuses command blocks to non-operators and breaks not allowed in
		// adventure mode; neither is checked here.
		event.setCanceled(!tool.m_41619_() && !tool.m_41720_().m_6777_(state, this.f_19853_, pos, this));
		if (MinecraftForge.EVENT_BUS.post(event))
			return false;
		BlockEntity blockEntity = this.f_19853_.m_7702_(pos);
		boolean harvested = !this.m_7500_() && this.m_36298_(state);
		if (!this.m_7500_())
			tool.m_41720_().m_6813_(tool, this.f_19853_, state, pos, this);
		BlockState now = this.f_19853_.m_8055_(pos);
		now.m_60734_().m_5707_(this.f_19853_, pos, now, this);
		boolean removed = this.f_19853_.m_7731_(pos, this.f_19853_.m_6425_(pos).m_76188_(), 3);
		if (removed && harvested)
			state.m_60734_().m_6240_(this.f_19853_, this, pos, state, blockEntity, used);
		// The experience the break event leaves drops as an orb, out of creative.
		if (removed && !this.m_7500_() && event.getExpToDrop() > 0)
			this.f_19853_.m_7967_(new ExperienceOrb(this.f_19853_, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, event.getExpToDrop()));
		return true;
	}

	/**
	 * As Forge's server does when the player lies down in a bed: Forge's sleeping-time event allows
	 * or denies it; without an answer the player may sleep only at night.
	 */
	public boolean startSleepInBed()
	{
		SleepingTimeCheckEvent check = new SleepingTimeCheckEvent(this);
		MinecraftForge.EVENT_BUS.post(check);
		// Unlike the game, the bed's distance, obstruction and nearby monsters are not checked.
		return check.getResult() == Event.Result.DEFAULT ? !this.f_19853_.m_46461_() : check.getResult() == Event.Result.ALLOW;
	}

	@Override
	public boolean m_5833_()
	{
		return this.gameMode == GameType.SPECTATOR;
	}

	@Override
	public boolean m_7500_()
	{
		return this.gameMode == GameType.CREATIVE;
	}

	/**
	 * As the game does on the player's tick: the open menu's changes are sent to the client, a menu
	 * no longer valid for the player closes, and once a second, where the player stands is checked.
	 */
	@Override
	public void m_8119_()
	{
		super.m_8119_();
		this.f_36096_.m_38946_();
		if (!this.f_36096_.m_6875_(this))
			this.m_6915_();
		if (this.f_19797_ % 20 == 0)
			CriteriaTriggers.LOCATION.trigger(this);
	}
}
