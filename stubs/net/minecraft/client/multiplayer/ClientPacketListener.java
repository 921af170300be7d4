// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientPacketListener: the client's connection to the server on this machine; it joins the client to the player's level, makes the client's copy of each entity it is sent and keeps it in step, takes the menu contents and effects it is sent, and holds the advancements it was sent.
package net.minecraft.client.multiplayer;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;

public class ClientPacketListener
{
	private final Minecraft minecraft;
	private final ClientAdvancements advancements = new ClientAdvancements();
	// The server's end of the connection: the player it plays.
	private ServerPlayer player;

	public ClientPacketListener(Minecraft minecraft)
	{
		this.minecraft = minecraft;
	}

	public ClientAdvancements m_105145_()
	{
		return this.advancements;
	}

	public ServerPlayer player()
	{
		return this.player;
	}

	/**
	 * As the client does with the server's login packet, and with its respawn packet when the
	 * player respawns or goes to another level: a new own player with the player's profile, id and
	 * place joins a client level of that dimension (the same level if the connection stays in it;
	 * leaving the old one stops its sounds).
	 * Logging in leaves the server the client was on: its screen closes and its boss bars go.
	 */
	public void join(ServerLevel level, ServerPlayer player)
	{
		this.player = player;
		LocalPlayer old = this.minecraft.f_91074_;
		boolean loggingIn = old == null || old.f_108617_ != this;
		ClientLevel clientLevel = this.minecraft.f_91073_;
		if (loggingIn || clientLevel.m_46472_() != level.m_46472_())
		{
			clientLevel = new ClientLevel(level, level.m_5962_(), level.m_7465_());
			this.minecraft.m_91106_().stop();
		}
		else
			clientLevel.removeEntity(old);
		// The level's weather, as the player list sends it to a player coming into a level.
		clientLevel.setRainLevel(level.f_46438_);
		clientLevel.setThunderLevel(level.f_46440_);
		if (loggingIn)
		{
			this.minecraft.f_91072_ = new MultiPlayerGameMode();
			this.minecraft.m_91152_(null);
			this.minecraft.f_91065_.m_93090_().reset();
		}
		LocalPlayer local = new LocalPlayer(this.minecraft, clientLevel, this, player.m_36316_());
		local.setId(player.m_142049_());
		local.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
		this.minecraft.f_91073_ = clientLevel;
		this.minecraft.f_91074_ = local;
		clientLevel.m_7967_(local);
	}

	/**
	 * As the client does with the server's spawn packet (a player's own for another player) and the
	 * data packet after it: its level gets a copy of the entity, of the same type, id, UUID, place
	 * and data, and the entity's own spawn data where it sends any.
	 */
	public void handleAddEntity(Entity entity)
	{
		ClientLevel level = this.minecraft.f_91073_;
		Entity copy = entity instanceof Player player ? new RemotePlayer(level, player.m_36316_()) : entity.m_6095_().m_20615_(level);
		if (copy == null)
			return;
		copy.setId(entity.m_142049_());
		copy.m_20084_(entity.m_142081_());
		copy.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_());
		copy.m_20088_().assignValues(entity.m_20088_().getAll());
		if (entity instanceof IEntityAdditionalSpawnData data)
		{
			FriendlyByteBuf buffer = new FriendlyByteBuf();
			data.writeSpawnData(buffer);
			((IEntityAdditionalSpawnData) copy).readSpawnData(buffer);
		}
		level.m_7967_(copy);
	}

	/**
	 * As the client does with an entity's data packet: its copy takes the values.
	 */
	public void handleSetEntityData(int id, Map<Integer, Object> values)
	{
		Entity copy = this.minecraft.f_91073_.m_6815_(id);
		if (copy != null)
			copy.m_20088_().assignValues(values);
	}

	/**
	 * As the client does with an entity's passengers packet: the copies of its riders, those it
	 * has, ride its copy and no others.
	 */
	public void handleSetPassengers(Entity vehicle)
	{
		ClientLevel level = this.minecraft.f_91073_;
		Entity copy = level.m_6815_(vehicle.m_142049_());
		if (copy == null)
			return;
		// Minecraft also shows the dismount hint when the client's own player boards; this does
		// not.
		for (Entity passenger : List.copyOf(copy.m_20197_()))
			passenger.m_8127_();
		for (Entity passenger : vehicle.m_20197_())
		{
			Entity rider = level.m_6815_(passenger.m_142049_());
			if (rider != null)
				rider.m_7998_(copy, true);
		}
	}

	/**
	 * As the client does with the server's remove packet: the copy leaves the client's level.
	 */
	public void handleRemoveEntity(int id)
	{
		Entity copy = this.minecraft.f_91073_.m_6815_(id);
		if (copy != null)
			copy.m_142687_(Entity.RemovalReason.DISCARDED);
	}

	// The player's open menu, if it has that id.
	private AbstractContainerMenu menu(int containerId)
	{
		AbstractContainerMenu menu = this.minecraft.f_91074_.f_36096_;
		return menu.f_38840_ == containerId ? menu : null;
	}

	/**
	 * As the client does with a menu's slot packet: the slot of its menu of that id takes the
	 * stack, as a slot set in play does.
	 */
	public void handleContainerSetSlot(int containerId, int slot, ItemStack stack)
	{
		AbstractContainerMenu menu = this.menu(containerId);
		if (menu != null && slot < menu.f_38839_.size())
			menu.m_38853_(slot).m_5852_(stack);
	}

	/**
	 * As the client does with a menu's data packet.
	 */
	public void handleContainerSetData(int containerId, int id, int value)
	{
		AbstractContainerMenu menu = this.menu(containerId);
		if (menu != null)
			menu.setData(id, value);
	}

	/**
	 * As the client does when the server closes its player's menu: the player's own inventory is
	 * open again, and the screen closes.
	 */
	public void handleContainerClose()
	{
		this.minecraft.f_91074_.f_36096_ = this.minecraft.f_91074_.inventoryMenu;
		this.minecraft.m_91152_(null);
	}

	/**
	 * As the client does with an effect packet for its player: the player has the effect, or no
	 * longer has it.
	 */
	public void handleUpdateMobEffect(MobEffectInstance effect, boolean removed)
	{
		if (removed)
			this.minecraft.f_91074_.m_21195_(effect.m_19544_());
		else
			this.minecraft.f_91074_.m_7292_(new MobEffectInstance(effect));
	}
}
