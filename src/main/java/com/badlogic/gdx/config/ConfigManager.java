package com.badlogic.gdx.config;

import com.badlogic.gdx.p.a_2;

import runtime.coverage.probe.CoverageProbe;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ConfigManager {

	private static ConfigManager f_3;

	static {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
	}

	/**
	 * 文件头部标记
	 */
	public static final byte[] a = { };

	/**
	 * 禁用校验
	 */
	public static boolean useAltLoader = false;
	public static boolean c = false;

	/**
	 * 未经过处理的资源管理器
	 */
	public static com.badlogic.gdx.f.ConfigLoader d = new com.badlogic.gdx.f.ConfigLoader() {
		{
			CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		}

		@Override
		public InputStream getInputStream (com.badlogic.gdx.k.FileHandle handle) throws IOException {
			CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
			InputStream inStream = handle.a();
			try {
				ByteArrayOutputStream os = new ByteArrayOutputStream();
				com.badlogic.gdx.utils.b.Lzma.a(inStream, os);
				return new ByteArrayInputStream(os.toByteArray());
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				inStream.close();
			}
			return null;
		}
	};

	/**
	 * 文件头校验器
	 */
	public static com.badlogic.gdx.f.ConfigLoader e = new com.badlogic.gdx.f.ConfigLoader() {
		{
			CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		}

		@Override
		public InputStream getInputStream (com.badlogic.gdx.k.FileHandle handle) throws IOException {
			boolean isValidStream = false;
			CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
			InputStream inStream = handle.a();
			byte[] stream = new byte[ConfigManager.a.length];
			inStream.read(stream, 0, stream.length);
			int i = 0;
			while (true) {
				if (i < ConfigManager.a.length) {
					if (stream[i] != ConfigManager.a[i]) {
						break;
					}
					i++;
				} else {
					isValidStream = true;
					break;
				}
			}
			if (isValidStream) {
				if (ConfigManager.c) {
					com.badlogic.gdx.v.Display.logger.debug("ConfigManager:CM", "[" + handle.j() + "");
				}
				return inStream;
			}

			inStream.close();
			inStream = handle.a();
			return inStream;
		}
	};

	private Map<Class<? extends com.badlogic.gdx.data.ConfigRow>, Map> g_3;

	public ConfigManager () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		g_3 = new HashMap<>();
	}

	private static ConfigManager a () {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		if (f_3 == null) {
			a_2.a();
			f_3 = new ConfigManager();
		}
		return f_3;
	}

	public static void load (Class<? extends com.badlogic.gdx.data.ConfigRow> clazz, String fileName) {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		a().b(clazz, fileName);
	}

	public static <T extends com.badlogic.gdx.data.ConfigRow> T getConfig (Class<T> clazz, int id) {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		T config = a().b(clazz, id);
		if (config == null) {
			com.badlogic.gdx.v.Display.logger.error("ConfigManager:CM",
				"loadConfig faild! config[" + clazz.getName() + "" + id + "] not found or loaded!");
		}
		return config;
	}

	/**
	 * 请勿在未知情况下修改内部结构,需要先转换为HashMap<Integer, T> 如果需要修改
	 */
	public static <T extends com.badlogic.gdx.data.ConfigRow> Map<Integer, T> getConfigMap (Class<T> class1) {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		return a().g_3.get(class1);
	}

	public <T extends com.badlogic.gdx.data.ConfigRow> void b (Class<T> id, String fileName) {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		InputStream inStream = null;
		BufferedReader reader = null;
		try {
			if (c) {
				com.badlogic.gdx.v.Display.logger.debug("ConfigManager:CM", "Load Config:" + fileName);
			}
			com.badlogic.gdx.k.FileHandle handle;
			if (useAltLoader) {
				handle = ResourceManager.resolveFile(fileName + "");
			} else {
				handle = ResourceManager.resolveFile(fileName);
			}
			if (useAltLoader) {
				inStream = d.getInputStream(handle);
			} else {
				inStream = e.getInputStream(handle);
			}
			if (inStream == null) {
				com.badlogic.gdx.v.Display.logger.debug("ConfigManager:CM", "ConfigLoader.getInputStream return null!!.");
				return;
			}
			a_2.a();
			reader = new BufferedReader(new InputStreamReader(inStream, "UTF-8"));
			String fieldLine = reader.readLine();
			if (c) {
				com.badlogic.gdx.v.Display.logger.debug("ConfigManager:CM", "Fields:");
			}
			String[] keys = fieldLine.split("\t");
			for (int i = 0; i < keys.length; i++) {
				keys[i] = keys[i].trim();
			}
			if (c) {
				com.badlogic.gdx.v.Display.logger.debug("ConfigManager:CM", Arrays.toString(keys));
			}
			if (keys.length < 2) {
				throw new IllegalArgumentException("Unknow Config!");
			}
			Map infoMap = new HashMap<>();
			while (true) {
				String dataLine = reader.readLine();
				if (dataLine == null) {
					break;
				}
				if (!dataLine.isEmpty()) {
					Map map = a(dataLine, keys);
					T obj = id.newInstance();
					if (!obj.load(map)) {
						System.err.println("Config File Error! .." + dataLine);
						System.err.println("ReadConfig[" + fileName + "] Error! DataLine:" + dataLine);
					} else {
						infoMap.put(obj.getId(), obj);
						if (c) {
							com.badlogic.gdx.v.Display.logger.debug("ConfigManager:CM", "" + obj.getId() + " : " + map);
						}
					}
				}
			}
			g_3.put(id, infoMap);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (inStream != null) {
				try {
					inStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private Map<String, String> a (String dataLine, String[] data) {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		String[] datas = dataLine.split("\t");
		Map<String, String> map = new HashMap<>();
		for (int i = 0; i < data.length; i++) {
			if (datas.length <= i) {
				map.put(data[i], "");
			} else {
				map.put(data[i], datas[i].trim());
			}
		}
		return map;
	}

	public <T> T b (Class<T> id, int itemId) {
		CoverageProbe.mark(CoverageProbe.check() ? 1 : 0);
		if (g_3.containsKey(id)) {
			return (T)g_3.get(id).get(itemId);
		}
		throw new InvalidParameterException("没有找到配置项[" + id.getName() + "" + itemId + "]");
	}
}
