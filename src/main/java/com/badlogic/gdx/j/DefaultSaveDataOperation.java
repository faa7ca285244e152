/*
 * Converts a SaveDocument to and from a binary stream of int tags, each followed by its payload.
 * write emits the file sign, the music and sound flags, and then every table entry as a key tag,
 * key, value tag and value, ending with 153. Nested Maps and Arrays are written recursively, and
 * each one ends with its own 153. read checks the sign. readEntry and the recursive readKeyedEntry
 * then route each value by its (array, map, key) context: into the document's tables at top level,
 * into the enclosing Map when it has a key, or onto the enclosing Array when it has none.
 */
package com.badlogic.gdx.j;

import com.badlogic.gdx.utils.Array;
import instrumentation.coverage.runtime.CoverageProbe;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class DefaultSaveDataOperation implements com.badlogic.gdx.f.SaveDataOperation {

	public DefaultSaveDataOperation() {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
	}

	static {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
	}

	/**
	 * Gates log and logReadType only; logWarning always logs. It is static, so it applies to every
	 * instance.
	 */
	public static boolean logEnabled = false;
	/**
	 * Nesting level of the container being read. It is raised and lowered around each nested loop
	 * and used only to indent logReadType output.
	 */
	int depth;
	
	/**
	 * If the first int is not the file sign, returns a default document (flags on, tables empty);
	 * otherwise fills it until tag 153. Any exception is printed and the partly filled document is
	 * returned. That includes an EOFException from a stream that ends before 153 and a
	 * RuntimeException from fail. The input stream is closed in every case.
	 */
	@Override
	public SaveDocument read(InputStream inputStream) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		SaveDocument data = new SaveDocument();
		
		DataInputStream stream = null;
		try {
			stream = new DataInputStream(inputStream);
			log("StartReading.");

			depth = 0;
			int sign = stream.readInt();
			if (sign != 9017378) {
				logWarning("Not saveFile. FileSign not valid!");
				return data;
			}
			
			log("Read FileSign OK.");
			
			int readStackReturn;
			// readEntry returns the tag it consumed and only 153 ends the loop, so a stream
			// without it ends through an exception.
			while (true) {
				readStackReturn = readEntry(stream, data);
				if (readStackReturn == 153) {
					log("Read FileEnd StackReturn! Read done!");
					break;
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (stream != null) try { stream.close(); } catch (IOException e) { e.printStackTrace(); }
		}
		return data;
	}

	/**
	 * Tags 97 and 98 set the flags. Tags 144 and 145 read an int or UTF key and call
	 * readKeyedEntry with no container, so the value lands in the document's own tables. Any other
	 * tag reads nothing more and is returned.
	 */
	private int readEntry(DataInputStream stream, SaveDocument data) throws IOException {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		int readType = stream.readInt();
		
		switch (readType) {
		case 98:
			log(">ReadType: SoundOn");
			data.soundOn = stream.readBoolean();
			log("    "+data.soundOn);
			break;
		case 97:
			log(">ReadType: MusicOn");
			data.musicOn = stream.readBoolean();
			log("    "+data.musicOn);
			break;
		
		case 144:
			log(">ReadType: KEY Int");
			readKeyedEntry(null, null, stream.readInt(), stream, data);
			break;
			
		case 145:
			log(">ReadType: KEY String");
			readKeyedEntry(null, null, stream.readUTF(), stream, data);
			break;

		default:
			break;
		} // end switch.
		
		return readType;
	}


	/**
	 * Stores one value by context: a null key with an array appends to it, a key with a map puts
	 * into it, and a key with neither goes to the document. Tags 144 and 145 read a key and
	 * recurse, so each map entry is key tag, key, value. Other tags, 153 included, read nothing
	 * and are returned for readMap and readArray to test. Example: after readEntry consumes 145
	 * and "gold", the ints 20 and 7 reach readInt with no container and become longs["gold"] = 7.
	 */
	private int readKeyedEntry(Array array, java.util.Map map, Object key, DataInputStream stream, SaveDocument data) throws IOException {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		if (key != null)
			logReadType(" KEY ", key);
		
		int readType = stream.readInt();
		
		switch (readType) {
		case 17:								// L + B
			readBoolean(array, map, key, stream.readBoolean(), data);
			break;
		case 18:								// L + B
			readByte(array, map, key, stream.readByte(), data);
			break;
		case 19:								// L + S
			readShort(array, map, key, stream.readShort(), data);
			break;
		case 20:								// L + I
			readInt(array, map, key, stream.readInt(), data);
			break;
		case 21:								// L + L
			readLong(array, map, key, stream.readLong(), data);
			break;
		case 32:								// L + F
			readFloat(array, map, key, stream.readFloat(), data);
			break;
		case 33:								// L + D
			readDouble(array, map, key, stream.readDouble(), data);
			break;
		case 48:								// L + UTF
			readString(array, map, key, stream.readUTF(), data);
			break;
		case 49:								// L + I
			readMaskInt(array, map, key, stream.readInt(), data);
			break;
		case 85:								// L + (Key + Value * n) + Stack{153}
			readMap(array, map, key, stream, data);
			break;
		case 68:								// L + (Value * n) + Stack{153}
			readArray(array, map, key, stream, data);
			break;
			
		// A keyed entry returns 145 or 144, not 153, so the enclosing loop keeps reading.
		case 145:								// L + S + ValueItem
			readKeyedEntry(array, map, stream.readUTF(), stream, data);
			break;
			
		case 144:								// L + I + ValueItem
			readKeyedEntry(array, map, stream.readInt(), stream, data);
			break;
			
		default:
			break;
		}
		return readType;
	}

	/**
	 * Chooses the receiving map in one of three ways. Without a key it creates a new HashMap and
	 * appends it to the enclosing array. With a key and an enclosing map it creates a new HashMap
	 * and puts it under that key. At top level it uses getMap, which reuses any existing table, so
	 * read entries merge into it. An unkeyed map outside an array fails.
	 */
	private void readMap(Array array, java.util.Map map, Object key, DataInputStream stream, SaveDocument data)
			throws IOException {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		logReadType("Map", key);
		
		java.util.Map levelMap = null;
		if (key == null) {
			if (array == null) {
				fail("inputReadMap error! none key array");
			} else {
				levelMap = new HashMap<String, Object>();
				array.add(levelMap);
			}
		} else {
			if (map != null) {
				levelMap = new HashMap<String, Object>();
				map.put(key, levelMap);
			}
			else
				levelMap = data.getMap(key.toString());
		}
		
		depth++;
		// Entries are read with no key, so each must begin with a key tag; the 153 written by
		// writeMap ends the loop.
		while (true) {
			int readStackReturn = readKeyedEntry(null, levelMap, null, stream, data);
			
			if (readStackReturn == 153) {
				break;
			}
		}
		depth--;
	}

	/**
	 * Follows the same placement rules as readMap, using getArray at top level. Elements are read
	 * with no key and appended in stream order.
	 */
	private void readArray(Array array, java.util.Map map, Object key, DataInputStream stream, SaveDocument data)
			throws IOException {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		logReadType("Array", key);
		
		Array levelArray = null;
		if (key == null) {
			if (array == null) {
				fail("inputReadArray error! none key array!");
			} else {
				levelArray = new Array();
				array.add(levelArray);
			}
		} else {
			if (map != null) {
				levelArray = new Array();
				map.put(key, levelArray);
			}
			else
				levelArray = data.getArray(key.toString());
		}
		
		depth++;
		while (true) {
			int readStackReturn = readKeyedEntry(levelArray, null, null, stream, data);
			
			if (readStackReturn == 153) {
				break;
			}
		}
		depth--;
	}

	/**
	 * The new MaskInt splits the stored int again through setValue. Top-level values go to
	 * putMaskInt.
	 */
	private void readMaskInt(Array array, java.util.Map map, Object key, int value, SaveDocument data) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		logReadType("MaskInt", value);
		
		MaskInt mask = new MaskInt(value);
		if (key == null) {
			if (array == null) {
				fail("ReadError!  readDouble -> key is null!");
			}
			else {
				array.add(mask);
			}
		}
		else {
			if (map != null)
				map.put(key, mask);
			else
				data.putMaskInt(key.toString(), mask);
		}
	}

	private void readDouble(Array array, java.util.Map map, Object key, double value, SaveDocument data) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		logReadType("Double", value);
		
		if (key == null) {
			if (array == null) {
				fail("ReadError!  readDouble -> key is null!");
			}
			else {
				array.add(value);
			}
		}
		else {
			if (map != null)
				map.put(key, value);
			else
				data.putDouble(key.toString(), value);
		}
	}

	/**
	 * At top level the float is widened and stored through putDouble, so 0.1f reads back as about
	 * 0.10000000149.
	 */
	private void readFloat(Array array, java.util.Map map, Object key, float value, SaveDocument data) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		logReadType("Float", value);
		
		if (key == null) {
			if (array == null) {
				fail("ReadError!  readFloat -> key is null!");
			}
			else {
				array.add(value);
			}
		}
		else {
			if (map != null)
				map.put(key, value);
			else
				data.putDouble(key.toString(), value);
		}
	}

	private void readLong(Array array, java.util.Map map, Object key, long value, SaveDocument data) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		logReadType("Long", value);
		
		if (key == null) {
			if (array == null) {
				fail("ReadError!  readLong -> key is null!");
			}
			else {
				array.add(value);
			}
		}
		else {
			if (map != null)
				map.put(key, value);
			else
				data.putLong(key.toString(), value);
		}
	}

	private void readString(Array array, java.util.Map map, Object key, String value, SaveDocument data) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		logReadType("String", value);
		
		if (key == null) {
			if (array == null) {
				fail("ReadError!  readString -> key is null!");
			}
			else {
				array.add(value);
			}
		}
		else {
			if (map != null)
				map.put(key, value);
			else
				data.putString(key.toString(), value);
		}
	}

	/**
	 * At top level, ints, shorts and bytes are widened into the longs table. Inside containers the
	 * boxed Integer is kept, so writing it again emits tag 20.
	 */
	private void readInt(Array array, java.util.Map map, Object key, int value, SaveDocument data) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		logReadType("int", value);
		
		if (key == null) {
			if (array == null) {
				fail("ReadError!  readInt -> key is null!");
			}
			else {
				array.add(value);
			}
		}
		else {
			if (map != null)
				map.put(key, value);
			else
				data.putLong(key.toString(), value);
		}
	}

	private void readShort(Array array, java.util.Map map, Object key, short value, SaveDocument data) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		logReadType("short", value);
		
		if (key == null) {
			if (array == null) {
				fail("ReadError!  readShort -> key is null!");
			}
			else {
				array.add(value);
			}
		}
		else {
			if (map != null)
				map.put(key, value);
			else
				data.putLong(key.toString(), value);
		}
	}

	private void readByte(Array array, java.util.Map map, Object key, byte value, SaveDocument data) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		logReadType("byte", value);
		
		if (key == null) {
			if (array == null) {
				fail("ReadError!  readByte -> key is null!");
			}
			else {
				array.add(value);
			}
		}
		else {
			if (map != null)
				map.put(key, value);
			else
				data.putLong(key.toString(), value);
		}
	}

	private void readBoolean(Array array, java.util.Map map, Object key, boolean value, SaveDocument data) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		logReadType("boolean", value);
		if (key == null) {
			if (array == null) {
				fail("ReadError!  readBoolean -> key is null!");
			}
			else {
				array.add(value);
			}
		}
		else {
			if (map != null)
				map.put(key, value);
			else
				data.putBoolean(key.toString(), value);
		}
	}
	
	public void log(String text) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		if (logEnabled) {
			com.badlogic.gdx.v.Display.logger.debug("[DefaultSaveDataOperation]", text);
		}
	}
	
	/**
	 * Pads one space to (depth + 1) * 4 columns. For example, depth 1 gives "%-8s", so each level
	 * indents four more. Leaf reads pass the value as key.
	 */
	public void logReadType(String type, Object key) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		if (logEnabled) {
			com.badlogic.gdx.v.Display.logger.debug("[DefaultSaveDataOperation]", 
					String.format("%-"+((depth+1)*4)+"s >readType[%s][%s]", " ", type, key));
		}
	}
	
	public void logWarning(String text) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		com.badlogic.gdx.v.Display.logger.error("DefaultSaveDataOperate>", text);
	}
	
	/**
	 * Throwing aborts the read; read catches it and keeps what was stored so far.
	 */
	public void fail(String text) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		throw new RuntimeException(text);
	}
	
	/**
	 * A null document is replaced by a default one, so a valid file is still produced. Entries
	 * follow in getAllMaps order without table names, and read routes each one back by its value
	 * tag. Failures are rethrown as RuntimeException, and the stream is always closed.
	 */
	@Override
	public void write(SaveDocument saveData, OutputStream outputStream) {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		if (saveData == null) {
			saveData = new SaveDocument();
		}
		
		DataOutputStream stream = null;
		
		try {
			stream = new DataOutputStream(outputStream);
			
			// 文件标志 FileSign
			stream.writeInt(9017378);

			// Label MusicOn
			stream.writeInt(97);
			stream.writeBoolean(saveData.musicOn);
				
			// Label SoundOn
			stream.writeInt(98);
			stream.writeBoolean(saveData.soundOn);
				
			for (java.util.Map map : saveData.getAllMaps()) {
				for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext();) {
					java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
					writeKeyValue(stream, entry.getKey(), entry.getValue());
				}
			}
			
			// StackReturn
			stream.writeInt(153);
			
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			if (stream != null) try { stream.close(); } catch (IOException e) { e.printStackTrace(); }
		}
	}

	/**
	 * Only String and Integer keys get a key tag; any other key writes just the value.
	 */
	private void writeKeyValue(DataOutputStream stream, Object key, Object value)
			throws IOException {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		if (key instanceof String) {
			stream.writeInt(145);
			stream.writeUTF(key.toString());
		}
		else if (key instanceof Integer) {
			stream.writeInt(144);
			stream.writeInt(((Integer)key).intValue());
		}
		
		writeValue(stream, value);
	}
	
	/**
	 * The branch order chooses the tag: Boolean 17, then MaskInt 49 as its summed int, then the
	 * six boxed primitives 18 to 33, Array 68, Map 85, and otherwise 48 with toString(). A Number
	 * of any other class writes nothing. A null value reaches value.toString() and throws
	 * NullPointerException.
	 */
	private void writeValue(DataOutputStream stream, Object value)
			throws IOException {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		if (value instanceof Boolean) {
			stream.writeInt(17);
			stream.writeBoolean(((Boolean) value).booleanValue());
		}
		else if (value instanceof MaskInt) {
			stream.writeInt(49);
			stream.writeInt(((MaskInt) value).getValue());
		}
		else if (value instanceof Number) {
			if (value instanceof Byte) {
				stream.writeInt(18);
				stream.writeByte(((Number)value).byteValue());
			}
			else if (value instanceof Short) {
				stream.writeInt(19);
				stream.writeShort(((Number)value).shortValue());
			}
			else if (value instanceof Integer) {
				stream.writeInt(20);
				stream.writeInt(((Number)value).intValue());
			}
			else if (value instanceof Long) {
				stream.writeInt(21);
				stream.writeLong(((Number)value).longValue());
			}
			else if (value instanceof Float) {
				stream.writeInt(32);
				stream.writeFloat(((Number)value).floatValue());
			}
			else if (value instanceof Double) {
				stream.writeInt(33);
				stream.writeDouble(((Number)value).doubleValue());
			}
		} 
		else if (value instanceof Array) {
			stream.writeInt(68);
			writeArray(stream, (Array)value);
		}
		else if (value instanceof java.util.Map) {
			stream.writeInt(85);
			writeMap(stream, (java.util.Map)value);
		}
		else {
			stream.writeInt(48);
			stream.writeUTF(value.toString());
		}
	}

	/**
	 * The closing 153 stops readMap's loop at this map's end.
	 */
	private void writeMap(DataOutputStream stream, java.util.Map map) throws IOException {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		for (java.util.Map.Entry entry : (Set<java.util.Map.Entry>)map.entrySet()) {
			writeKeyValue(stream, entry.getKey(), entry.getValue());
		}
		
		stream.writeInt(153);
	}

	/**
	 * Values go out without keys in index order, so readArray appends them in the same order.
	 */
	private void writeArray(DataOutputStream stream, Array array) throws IOException {
		CoverageProbe.record(CoverageProbe.isActive() ? 1 : 0);
		for (int i = 0; i < array.size; i++) {
			writeValue(stream, array.get(i));
		}
		
		stream.writeInt(153);
	}
}
