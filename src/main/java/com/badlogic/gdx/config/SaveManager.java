package com.badlogic.gdx.config;

import com.badlogic.gdx.g_2;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;
import runtime.coverage.probe.CoverageProbe;

public class SaveManager {

	private static SaveManager b_4;
	com.badlogic.gdx.level2.SaveData a;

	public SaveManager () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
	}

	private static SaveManager d () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		if (b_4 == null) {
			b_4 = new SaveManager();
		}
		return b_4;
	}

	public static com.badlogic.gdx.level2.SaveData getData () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		return d().e();
	}

	public static com.badlogic.gdx.persistence.InventoryItem getStageProgress (com.badlogic.gdx.data.item.ItemType l) {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		return d().a(l.getId());
	}

	public static com.badlogic.gdx.persistence.InventoryItem getSettings () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		return d().i();
	}

	private com.badlogic.gdx.level2.SaveData e () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		if (this.a == null) {
			h();
		}
		return this.a;
	}

	private void f () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		String os = a.save().a(JsonWriter.OutputType.json);
		g_2.e.d(g()).a(os, false, "UTF-8");
	}

	/** Path of the save file. */
	private static String g () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		return String.format("%s%s", g_2.e.b(), "save.json");
	}

	private void h () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		if (a == null) {
			a = new com.badlogic.gdx.level2.SaveData();
		}
		com.badlogic.gdx.k.FileHandle handle = g_2.e.d(g());
		if (handle.b()) {
			String os = handle.d("UTF-8");
			JsonReader JSONParser = new JsonReader();
			com.badlogic.gdx.utils.JsonValue object = null;
			try {
				object = JSONParser.a(os);
			} catch (Exception e) {
				e.printStackTrace();
			}
			a.load(object);
		}
	}

	private com.badlogic.gdx.persistence.InventoryItem a (int itemId) {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		com.badlogic.gdx.persistence.InventoryItem stats = e().getInventory().get(itemId);
		if (stats == null) {
			stats = new com.badlogic.gdx.persistence.InventoryItem();
			a.getInventory().put(itemId, stats);
		}
		return stats;
	}

	private com.badlogic.gdx.persistence.InventoryItem i () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		return a(1);
	}

	public static void saveAll () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		d().f();
	}

}
