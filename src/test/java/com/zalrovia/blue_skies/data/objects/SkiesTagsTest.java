package com.zalrovia.blue_skies.data.objects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.TestGame;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesItems;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SkiesTagsTest
{
	@BeforeAll
	static void load()
	{
		// Tags are filled from the data the world loads.
		TestGame.server();
	}

	/**
	 * The tags the mod names are found by their path in its namespace and hold what its data
	 * lists, tags named inside other tags included.
	 */
	@Test
	void tagsHoldWhatTheDataLists()
	{
		assertEquals(BlueSkies.locate("logs/bluebright"), SkiesBlockTags.BLUEBRIGHT_LOGS.m_6979_());
		assertTrue(SkiesBlockTags.BLUEBRIGHT_LOGS.m_8110_(SkiesBlocks.stripped_bluebright_wood));
		assertFalse(SkiesBlockTags.BLUEBRIGHT_LOGS.m_8110_(SkiesBlocks.starlit_log));
		assertTrue(SkiesItemTags.BLUEBRIGHT_LOGS.m_8110_(SkiesBlocks.bluebright_log.m_5456_()));
		assertTrue(SkiesItemTags.TOOLS.m_8110_(SkiesItems.bluebright_pickaxe));
		assertTrue(SkiesEntityTags.BOSSES.m_8110_(SkiesEntityTypes.ARACHNARCH));
		assertTrue(SkiesEntityTags.NATURE_ALLIES.m_8110_(SkiesEntityTypes.STONELET));
	}
}
