package com.badlogic.gdx.j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Array;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveFormatTest {

	private static byte[] write (SaveDocument save) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new DefaultSaveDataOperation().write(save, out);
		return out.toByteArray();
	}

	private static SaveDocument save () {
		SaveDocument save = new SaveDocument();
		save.musicOn = false;
		save.putLong("bananas", 1250);
		save.putString("name", "monkey");
		save.putBoolean("rated", true);
		save.putDouble("time", 12.5);
		save.putMaskInt("gems", new MaskInt(300));
		save.<Integer, Object>getMap("levels").put(3, new MaskInt(2));
		save.<Object>getArray("skills").addAll(4, "shield", 1.5f);
		return save;
	}

	@Test
	public void aSaveIsReadBackTheSame () {
		SaveDocument read = new DefaultSaveDataOperation().read(new ByteArrayInputStream(write(save())));

		assertFalse(read.musicOn);
		assertTrue(read.soundOn);
		assertEquals(1250, read.getInt("bananas", 0));
		assertEquals("monkey", read.strings.get("name"));
		assertEquals(Boolean.TRUE, read.booleans.get("rated"));
		assertEquals(12.5, read.doubles.get("time"), 0);
		assertEquals(300, read.maskInts.get("gems").getValue());
		Map<Integer, MaskInt> levels = read.getMap("levels");
		assertEquals(2, levels.get(3).getValue());
		Array<Object> skills = read.getArray("skills");
		assertEquals(3, skills.size);
		assertEquals(4, skills.get(0));
		assertEquals("shield", skills.get(1));
		assertEquals(1.5f, skills.get(2));
	}

	@Test
	public void aFileWithoutTheSignIsRefused () {
		byte[] file = write(save());
		file[3]++;
		final List<String> warnings = new ArrayList<String>();
		com.badlogic.gdx.f.Logger gameLog = com.badlogic.gdx.v.Display.logger;
		com.badlogic.gdx.v.Display.logger = new com.badlogic.gdx.f.Logger() {
			public void debug (String tag, String message) {
			}

			public void error (String tag, String message) {
				warnings.add(message);
			}
		};
		SaveDocument read;
		try {
			read = new DefaultSaveDataOperation().read(new ByteArrayInputStream(file));
		} finally {
			com.badlogic.gdx.v.Display.logger = gameLog;
		}

		assertEquals(Arrays.asList("Not saveFile. FileSign not valid!"), warnings);
		assertTrue(read.musicOn);
		assertEquals(-1, read.getInt("bananas", -1));
		assertNull(read.strings.get("name"));
	}
}
