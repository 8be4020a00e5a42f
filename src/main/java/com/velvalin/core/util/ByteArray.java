/*
 * A growable byte buffer with a write end (length) and a read cursor (index) that share one
 * backing array. The nested output stream appends big-endian values at length and enlarges the
 * array through grow. The nested input stream consumes bytes from index up to length, so values
 * written can be read back in the same order. The readFrom variants append bytes from outside
 * sources at length, and copy and writeTo expose bytes 0 to length. clear and resetRead only
 * rewind the two positions and keep the array.
 */
package com.velvalin.core.util;

import java.io.DataInput;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class ByteArray {
	public ByteArray() {
		this(1024);
	}
	public ByteArray(int initialCapacity) {
		// The capacity never drops below 32, so a request for 10 still allocates 32 bytes.
		array = new byte[Math.max(initialCapacity, 32)];
	}
	public ByteArray(byte[] a) {
		this(a, 0, a.length);
	}
	/**
	 * Wraps the caller's array without copying it. The length field stores the end position, not a
	 * count: index 4 and length 10 give readable bytes 4 through 13 and a length field of 14.
	 */
	public ByteArray(byte[] a, int index, int length) {
		array = a;
		this.index = index;
		this.length = index + length;
	}
	/**
	 * length is kept, so every byte written so far can be read again from the start.
	 */
	public void resetRead() {
		index = 0; //reuse the ByteArray
	}
	public void clear() {
		length = 0;
		index = 0;
	}
	/**
	 * Shrinks the array to exactly length bytes, so the next write will have to reallocate.
	 */
	public void trimToSize() {
		if (array.length > length) {
			byte[] newArray = new byte[length];
			System.arraycopy(array, 0, newArray, 0, length);
			array = newArray;
		}
	}
	public void setIndex(int index) {
		this.index = index;
	}
	//grow and copy the array
	public byte[] grow(int needed) {
		// Existing bytes stay in place, and the capacity at least doubles. With 1024 bytes,
		// needing 1025 gives 2048, while needing 5000 gives 5000. The whole old array is copied,
		// not only the first length bytes.
		if (needed <= array.length) {
			return array;
		} else {
			byte[] newarray = new byte[Math.max(needed, array.length << 1)];
			System.arraycopy(array, 0, newarray, 0, array.length);
			array = newarray;
			return newarray;
		}
	}
	/**
	 * Writes zeros without changing length, growing the array first if the range runs past its
	 * end.
	 */
	public void zero(int start, int length) {
		if (start + length > array.length) {
			grow(start + length);
		}
		Arrays.fill(array, start, start + length, (byte) 0);
	}
	public void readFrom(InputStream is, int needed) throws IOException {
		byte[] arr = grow(length + needed);
		int i = length;
		int read;
		// InputStream.read may return fewer bytes than asked for, so the loop repeats until needed
		// reaches zero or the stream ends.
		while (needed > 0 && (read = is.read(arr, i, needed)) != -1) {
			i += read;
			needed -= read;
		}
		// On early end of stream, length still covers the bytes that did arrive, and needed holds
		// how many were still missing.
		if (needed > 0) {
			length = i;
			throw new EOFException("successfully read " + length + " bytes, attempted to read " + needed);
		}
		length = i;
	}
	public void readFrom(DataInput i, int needed) throws IOException {
		// readFully either fills all needed bytes or throws, and length is advanced only after it
		// returns.
		i.readFully(grow(length + needed), length, needed);
		length += needed;
	}
	public void readFrom(InputDataStream i, int needed) throws IOException {
		i.readFully(grow(length + needed), length, needed);
		length += needed;
	}
	public void writeTo(OutputStream os) throws IOException {
		os.write(array, 0, length);
	}
	public byte[] copy() {
		byte[] arr = new byte[length];
		System.arraycopy(array, 0, arr, 0, length);
		return arr;
	}
	public String toString() {
		return "<ByteArray length=" + length + "; array.length=" + array.length + "; index=" + index + ">";
	}
	protected InputDataStream createInputStream() {
		return new InputDataStream() {
			public int available() {
				return length - index;
			}
			public int read() {
				// Returns the byte as an unsigned value from 0 to 255, or -1 once index reaches
				// length.
				return index < length ? array[index++] & 0xFF : -1;
			}
			// Copies at most the remaining bytes and returns -1 only when none remain, so asking
			// for 0 bytes with data left returns 0.
			public int read(byte[] b, int offset, int amount) {
				int left = length - index;
				if (left == 0) {
					return -1;
				}
				if (amount < left) {
					left = amount;
				}
				System.arraycopy(array, index, b, offset, left);
				index += left;
				return left;
			}
			// The request is cast to int and clamped to the bytes remaining, and index moves by
			// the clamped amount.
			public long skip(long l) {
				int left   = length - index;
				int amount = (int) l;
				if (amount > left) {
					amount = left;
				}
				index += amount;
				return amount;
			}
			public short readShort() throws IOException {
				try {
					int i = index;
					// index is advanced before the bound check, so after an EOFException it
					// already points past the value that was attempted.
					index += 2;
					if (index > length) { throw new EOFException(); }
					// The first byte is sign-extended and forms the high byte, and the second is
					// masked. Bytes 0x12 0x34 give 0x1234.
					return (short) (array[i++] << 8 | array[i++] & 0xFF);
				} catch (ArrayIndexOutOfBoundsException e) {
					throw new EOFException();
				}
			}
			public int readInt() throws IOException {
				try {
					int i = index;
					index += 4;
					if (index > length) { throw new EOFException(); }
					return (array[i++] << 24 | (array[i++] & 0xFF) << 16 | (array[i++] & 0xFF) << 8 | array[i++] & 0xFF);
				} catch (ArrayIndexOutOfBoundsException e) {
					throw new EOFException();
				}
			}
			public long read6ByteUnsignedLong() throws IOException {
				try {
					int i = index;
					index += 6;
					if (index > length) { throw new EOFException(); }
					int i1 = (array[i++] & 0xFF);
					int i2 = (array[i++] & 0xFF);
					// The first two bytes form the top 16 of 48 bits. l2 is masked so that a third
					// byte of 0x80 or more does not sign-extend into the upper half. Bytes 00 01
					// 00 00 00 02 give 0x100000002.
					long l1 = (i1 << 8 | i2) & 0x00000000FFFFFFFFL;
					int i3 = (array[i++] & 0xFF);
					int i4 = (array[i++] & 0xFF);
					int i5 = (array[i++] & 0xFF);
					int i6 = (array[i++] & 0xFF);
					long l2 = (i3 << 24 | i4 << 16 | i5 << 8 | i6);
					return  (l1 << 32) | (l2 & 0x00000000FFFFFFFFL);
				} catch (ArrayIndexOutOfBoundsException e) {
					throw new EOFException();
				}
			}
			public long readLong() throws IOException {
				try {
					int i = index;
					index += 8;
					if (index > length) { throw new EOFException(); }
					long i1 = (array[i++] << 24 | (array[i++] & 0xFF) << 16 | (array[i++] & 0xFF) << 8 | array[i++] & 0xFF);
					long i2 = (array[i++] << 24 | (array[i++] & 0xFF) << 16 | (array[i++] & 0xFF) << 8 | array[i++] & 0xFF);
					// The lower int is masked so that a negative low word does not set the high 32
					// bits.
					return (i1 << 32) | (i2 & 0x00000000FFFFFFFFL);
				} catch (ArrayIndexOutOfBoundsException e) {
					throw new EOFException();
				}
			}
		};
	}
	//write of size zero will silently do nothing
	protected OutputDataStream createOutputStream() {
		return new OutputDataStream() {
			public void write(int i) {
				byte[] a = array;
				// Growing to a.length + 1 makes grow double the array, so single-byte appends stay
				// cheap.
				if (length == a.length) {
					a = grow(a.length + 1);
				}
				a[length++] = (byte) i;
			}
			public void write(byte[] b, int offset, int amount) {
				byte[] a = array;
				if (length + amount > a.length) {
					a = grow(length + amount);
				}
				System.arraycopy(b, offset, a, length, amount);
				length += amount;
			}
			public void writeShort(int i) {
				int l = length + 2;
				byte[] a = array;
				if (l > a.length) {
					a = grow(l);
				}
				int i1 = length;
				// Big-endian order with the high byte first, and only the low 16 bits of i are
				// stored.
				a[i1]   = (byte) (i >>> 8);
				a[i1+1] = (byte) i;
				length = l;
			}
			public void writeInt(int i) {
				int l = length + 4;
				byte[] a = array;
				if (l > a.length) {
					a = grow(l);
				}
				int i1 = length;
				a[i1]   = (byte) (i >>> 24);
				a[i1+1] = (byte) (i >>> 16);
				a[i1+2] = (byte) (i >>> 8);
				a[i1+3] = (byte) i;
				length = l;
			}
			public void write6ByteLong(long l) throws IOException {
				int len = length + 6;
				byte[] a = array;
				if (len > a.length) {
					a = grow(len);
				}
				int i = length;
				// Stores the low 48 bits of l in big-endian order, the layout that
				// read6ByteUnsignedLong decodes.
				a[i]   = (byte) (l >>> 40);
				a[i+1] = (byte) (l >>> 32);
				a[i+2] = (byte) (l >>> 24);
				a[i+3] = (byte) (l >>> 16);
				a[i+4] = (byte) (l >>> 8);
				a[i+5] = (byte) l;
				length = len;
			}
			public void writeLong(long l) throws IOException {
				int len = length + 8;
				byte[] a = array;
				if (len > a.length) {
					a = grow(len);
				}
				int i = length;
				a[i]   = (byte) (l >>> 56);
				a[i+1] = (byte) (l >>> 48);
				a[i+2] = (byte) (l >>> 40);
				a[i+3] = (byte) (l >>> 32);
				a[i+4] = (byte) (l >>> 24);
				a[i+5] = (byte) (l >>> 16);
				a[i+6] = (byte) (l >>> 8);
				a[i+7] = (byte) l;
				length = len;
			}
		};
	}
	/**
	 * These initializers run before any constructor body, but both streams read the array, index
	 * and length fields each time they are called, so they follow reallocation by grow.
	 */
	public InputDataStream inputStream = createInputStream();
	public OutputDataStream outputStream = createOutputStream();
	public int   index;
	public int   length;
	public byte[] array;
}
