/*
 * Computes RMI method hashes from the reflected Method, caches them in a static concurrent map
 * shared by all stubs, and passes each call to RemoteRef.invoke. Each stub can also hold a
 * transient local implementation, which setImpl sets and which is restored after deserialization
 * by asking DenaliRemoteObject for this stub's server. Subclasses serialize through writeObject2
 * and readObject2, which call the writeObject3 and readObject3 hooks in the same order.
 */
package com.velvalin.denali.proxybeans;

import com.velvalin.denali.common.DenaliRemoteObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the RMI stubs. The static invokeRemote makes the remote call for every stub; an
 * instance, as a ProxyBean, may also hold the local implementation of its remote object.
 */
public class DenaliRemoteStub extends RemoteStub {
  private static final long serialVersionUID = 1L;

  /**
   * RMI method hashes, computed once per Method.
   */
  private static final Map<Method, Long> methodHashes = new ConcurrentHashMap<Method, Long>();

  /**
   * The local implementation, if any. Transient, so a serialized stub never carries the server
   * object along.
   */
  private transient Remote impl;

  protected DenaliRemoteStub(RemoteRef ref) {
    super(ref);
  }

  /**
   * Invokes method on the remote object behind ref and returns the result, primitives boxed and
   * null for void. Whatever the call throws is thrown unchanged.
   * <p>
   * The hash sent is computed from method as the RMI server computes it for the interface method
   * with the same name and descriptor. The constants the stubs pass (methodHash) do not match the
   * server's hashes for methods whose signatures name the project's own types, so they are not used.
   */
  public static Object invokeRemote(RemoteRef ref, Remote stub, Method method, Object[] args, long methodHash)
      throws Exception {
    // The get and the put are not atomic, so two threads may both compute a hash; both get the
    // same value for a Method, so whichever is stored is correct.
    Long hash = methodHashes.get(method);
    if (hash == null) {
      hash = computeMethodHash(method);
      methodHashes.put(method, hash);
    }
    return ref.invoke(stub, method, args, hash.longValue());
  }

  /**
   * The first 8 bytes, little-endian, of the SHA-1 digest of the method's name and descriptor
   * written with writeUTF, e.g. "getDirectories()Ljava/util/List;".
   */
  private static long computeMethodHash(Method method) {
    try {
      // The descriptor comes from the reflected return and parameter types; for example setImpl
      // gives "setImpl(Ljava/rmi/Remote;)V".
      String nameAndDescriptor = method.getName()
          + MethodType.methodType(method.getReturnType(), method.getParameterTypes()).toMethodDescriptorString();
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bytes);
      // writeUTF puts a two-byte length in front of the string, and that prefix is part of the
      // digest input.
      out.writeUTF(nameAndDescriptor);
      out.flush();
      byte[] digest = MessageDigest.getInstance("SHA").digest(bytes.toByteArray());
      long hash = 0;
      // Byte i of the digest fills bits 8i to 8i+7, so digest[0] is the lowest byte. The mask
      // stops a negative byte from spreading sign bits: a byte of 0xF0 adds 240, not -16.
      for (int i = 0; i < 8; i++)
        hash += ((long) (digest[i] & 0xFF)) << (i * 8);
      return hash;
    } catch (IOException ex) {
      throw new IllegalStateException(ex);
    } catch (NoSuchAlgorithmException ex) {
      throw new SecurityException(ex);
    }
  }

  public void setImpl(Remote impl) {
    this.impl = impl;
  }

  public Remote getImpl() {
    return impl;
  }

  public boolean hasImpl() {
    return impl != null;
  }

  /**
   * Writes the subclass's fields, then whatever writeObject3 adds.
   */
  protected void writeObject2(ObjectOutputStream out) throws IOException {
    out.defaultWriteObject();
    writeObject3(out);
  }

  /**
   * Mirrors writeObject2. A stub read back in the VM of its remote object gets that object as
   * its implementation again.
   */
  protected void readObject2(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // The order must match writeObject2: the default fields come first, then the subclass's extra
    // data.
    in.defaultReadObject();
    readObject3(in);
    impl = DenaliRemoteObject.getServerForStub(this);
  }

  protected void writeObject3(ObjectOutputStream out) throws IOException {
  }

  protected void readObject3(ObjectInputStream in) throws IOException, ClassNotFoundException {
  }
}
