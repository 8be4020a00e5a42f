/*
 * Wraps an object as its Java-serialized bytes so it can be carried without its class being
 * loaded. The bytes are the packet's only serialized state. The object is transient and is rebuilt
 * from the bytes on the first getObject call, and computeDigest hashes those same bytes with
 * SHA-256.
 */
package com.velvalin.core.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * This is used to hide objects as an array of bytes in a form that doesn't need the class.  It also provides a hash that
 * can be used for duplicate packet detection.
 */

public class ObjectPacket implements Serializable {
    private static final long serialVersionUID = 1L;

    protected ObjectPacket() {
    }

    public ObjectPacket(Object object) {
        bytes = toBytes(object);
        this.object = object;
    }


    /**
     * Keeps the array as given, without decoding it, so a ClassNotFoundException surfaces only
     * later from getObject.
     */
    public ObjectPacket(byte[] bytes) {
        this.bytes = bytes;
    }


    public byte[] getBytes() {
        return bytes;
    }


    public Object getObject() throws ClassNotFoundException {
        // A packet that decodes to null is decoded again on every call, since null also marks the
        // not-yet-decoded state.
        if (object == null) {
            object = toObject(bytes);
        }
        return object;
    }


    public byte[] computeDigest() throws NoSuchAlgorithmException {
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        return sha.digest(bytes);
    }

    protected byte[] bytes;
    protected transient Object object;

    public static byte[] toBytes(Object object) {
        return toBytes(object, 1024);
    }

    public static byte[] toBytes(Object object, int initialSize) {
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream(initialSize);
            ObjectOutputStream out = new ObjectOutputStream(bout);
            out.writeObject(object);
            // Closing flushes the object stream's buffer into bout before the array is read;
            // failures such as an unserializable field are rethrown as IllegalStateException.
            out.close();
            return bout.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException(e.toString());
        }
    }

    public static Object toObject(byte[] bytes) throws ClassNotFoundException {
        try {
            ByteArrayInputStream bin = new ByteArrayInputStream(bytes);
            ObjectInputStream in = new ObjectInputStream(bin);
            return in.readObject();
        } catch (RuntimeException rx) {
            throw rx;
        } catch (ClassNotFoundException cx) {
            throw cx;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
