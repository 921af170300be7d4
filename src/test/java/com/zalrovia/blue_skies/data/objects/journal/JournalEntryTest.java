package com.zalrovia.blue_skies.data.objects.journal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.client.gui.screen.journal.JournalEntryRenderers;

import java.util.List;

import org.junit.jupiter.api.Test;

class JournalEntryTest
{
	@Test
	void builderGivesEveryPageItsDisplay()
	{
		JournalEntryRenderers.IRenderable own = new JournalEntryRenderers.ImageDisplay(BlueSkies.locate("textures/own.png"));
		JournalEntryRenderers.IRenderable shared = new JournalEntryRenderers.ImageDisplay(BlueSkies.locate("textures/shared.png"));
		List<JournalEntry.Lore> lores = List.of(new JournalEntry.Lore("lore.one", null, own), new JournalEntry.Lore("lore.two", BlueSkies.locate("met"), null));
		JournalEntry.Builder builder = new JournalEntry.Builder("summoner", "journal.summoner", lores, BlueSkies.locate("bosses"), new JournalEntryRenderers.TextureIcon(BlueSkies.locate("textures/icon.png"))).requirement("met").priority(3);

		JournalEntry plain = builder.build();
		assertSame(own, plain.lores.get(0).display);
		assertEquals(BlueSkies.locate("met"), plain.requirement);
		assertEquals(3, plain.priority);

		// A display set on the builder replaces each page's own, keeping the rest of the page.
		JournalEntry displayed = builder.display(shared).build();
		assertEquals(List.of(shared, shared), displayed.lores.stream().map(lore -> lore.display).toList());
		assertEquals(BlueSkies.locate("met"), displayed.lores.get(1).requirement);
		assertSame(own, lores.get(0).display);
	}
}
