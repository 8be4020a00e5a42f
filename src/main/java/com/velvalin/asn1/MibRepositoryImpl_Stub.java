/*
 * Client-side MibRepository that forwards each call through a java.rmi RemoteRef. A static
 * initializer looks up the reflected Method for every operation once; each method then packs its
 * arguments into an Object array, hands it with the matching Method and a fixed long constant to
 * DenaliRemoteStub.invokeRemote, and casts the result to the declared return type. Primitive
 * arguments are boxed on the way out and the boolean result of removeModuleFile is unboxed on the
 * way back. Every Throwable goes through rethrow, so callers receive the original exception,
 * checked or unchecked, without wrapping.
 */
package com.velvalin.asn1;

import java.rmi.Remote;
import java.rmi.server.RemoteStub;

public final class MibRepositoryImpl_Stub extends RemoteStub implements Remote, MibRepository {

   /**
    * Fixed so serialized stubs stay compatible across builds of this class.
    */
   private final static long serialVersionUID = 2L;
       
   /**
    * Static, so one set of Method objects is shared by all stub instances.
    */
   private static java.lang.reflect.Method methodFindAndParseImportSpecs;
   private static java.lang.reflect.Method methodGetFirstMibPathDirectory;
   private static java.lang.reflect.Method methodClearModuleFileCache;
   private static java.lang.reflect.Method methodFindAndParseMibModule;
   private static java.lang.reflect.Method methodFindMibModuleFile;
   private static java.lang.reflect.Method methodRemoveModuleFile;
   private static java.lang.reflect.Method methodParseMibModule;
   private static java.lang.reflect.Method methodUploadFile;
   private static java.lang.reflect.Method methodGetModuleName;
   private static java.lang.reflect.Method methodGetDirectories;
   


   static {
      try {
         // Each parameter list must match the stub's own public method exactly, or getMethod
         // throws NoSuchMethodException and class initialization fails.
         methodFindAndParseImportSpecs = Class.forName("com.velvalin.asn1.MibRepositoryImpl_Stub").getMethod("findAndParseImportSpecs",new Class[] {Class.forName("java.lang.String"), Class.forName("java.lang.String")});
         methodGetFirstMibPathDirectory = Class.forName("com.velvalin.asn1.MibRepositoryImpl_Stub").getMethod("getFirstMibPathDirectory",new Class[] {});
         methodClearModuleFileCache = Class.forName("com.velvalin.asn1.MibRepositoryImpl_Stub").getMethod("clearModuleFileCache",new Class[] {});
         methodFindAndParseMibModule = Class.forName("com.velvalin.asn1.MibRepositoryImpl_Stub").getMethod("findAndParseMibModule",new Class[] {Class.forName("java.lang.String"), Class.forName("java.lang.String")});
         methodFindMibModuleFile = Class.forName("com.velvalin.asn1.MibRepositoryImpl_Stub").getMethod("findMibModuleFile",new Class[] {Class.forName("java.lang.String")});
         methodRemoveModuleFile = Class.forName("com.velvalin.asn1.MibRepositoryImpl_Stub").getMethod("removeModuleFile",new Class[] {Class.forName("java.lang.String")});
         methodParseMibModule = Class.forName("com.velvalin.asn1.MibRepositoryImpl_Stub").getMethod("parseMibModule",new Class[] {Class.forName("java.lang.String"), Class.forName("java.io.File")});
         // "[B" is the JVM name of byte[], and primitives use int.class and boolean.class because
         // Class.forName cannot load primitive types.
         methodUploadFile = Class.forName("com.velvalin.asn1.MibRepositoryImpl_Stub").getMethod("uploadFile",new Class[] {Class.forName("java.io.File"), Class.forName("[B"), int.class, int.class, boolean.class});
         methodGetModuleName = Class.forName("com.velvalin.asn1.MibRepositoryImpl_Stub").getMethod("getModuleName",new Class[] {Class.forName("java.io.File")});
         methodGetDirectories = Class.forName("com.velvalin.asn1.MibRepositoryImpl_Stub").getMethod("getDirectories",new Class[] {});

      } catch (Throwable exx) {
         // Any lookup failure escapes the static initializer and aborts loading of this class.
         throw rethrow(exx);
      }
   }
         
/**
 * RemoteStub keeps the reference in its protected ref field, which every forwarding method passes
 * on.
 */
public MibRepositoryImpl_Stub(java.rmi.server.RemoteRef ref) {
   super(ref);   
}

  
   public java.util.Collection findAndParseImportSpecs(java.lang.String moduleName, java.lang.String requestor) throws java.rmi.RemoteException,com.velvalin.asn1.MibLoadException,com.velvalin.asn1.ParseException,java.io.IOException
   {
      try {

         // moduleName and requestor travel in declaration order, matching the reflected parameter
         // list.
         return (java.util.Collection)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, methodFindAndParseImportSpecs, new java.lang.Object[] {moduleName,requestor},8437552480726218050L);
      } catch (java.lang.Throwable exx) {
         throw rethrow(exx);
      }
   }
      
  
   public java.io.File getFirstMibPathDirectory() throws java.rmi.RemoteException
   {
      try {

         // A no-argument call sends an empty array rather than null.
         return (java.io.File)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, methodGetFirstMibPathDirectory, new java.lang.Object[] {},-719917019633617446L);
      } catch (java.lang.Throwable exx) {
         throw rethrow(exx);
      }
   }
      
  
   public void clearModuleFileCache() throws java.rmi.RemoteException
   {
      try {

         // The result is ignored because the operation returns void.
         com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, methodClearModuleFileCache, new java.lang.Object[] {},1661643924238709454L);
      } catch (java.lang.Throwable exx) {
         throw rethrow(exx);
      }
   }
      
  
   public com.velvalin.asn1.MibModule findAndParseMibModule(java.lang.String moduleName, java.lang.String requestor) throws java.rmi.RemoteException,com.velvalin.asn1.MibLoadException,com.velvalin.asn1.ParseException,java.io.IOException
   {
      try {

         // The returned MibModule is a deserialized copy, so changes made to it stay on the
         // client.
         return (com.velvalin.asn1.MibModule)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, methodFindAndParseMibModule, new java.lang.Object[] {moduleName,requestor},1883427720803212381L);
      } catch (java.lang.Throwable exx) {
         throw rethrow(exx);
      }
   }
      
  
   public java.io.File findMibModuleFile(java.lang.String moduleName) throws java.rmi.RemoteException,java.io.IOException
   {
      try {

         // A File result names a path on the server's file system, not the client's.
         return (java.io.File)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, methodFindMibModuleFile, new java.lang.Object[] {moduleName},8074703403211115219L);
      } catch (java.lang.Throwable exx) {
         throw rethrow(exx);
      }
   }
      
  
   public boolean removeModuleFile(java.lang.String moduleName) throws java.rmi.RemoteException,java.io.IOException
   {
      try {

         // The reply arrives boxed and is cast to Boolean before unboxing.
         return ((Boolean)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, methodRemoveModuleFile, new java.lang.Object[] {moduleName},-8248899171978955379L)).booleanValue();
      } catch (java.lang.Throwable exx) {
         throw rethrow(exx);
      }
   }
      
  
   public com.velvalin.asn1.MibModule parseMibModule(java.lang.String moduleName, java.io.File location) throws java.rmi.RemoteException,com.velvalin.asn1.ParseException,java.io.IOException
   {
      try {

         // location must be a server path; the server rejects it unless its parent is one of the
         // server's search directories.
         return (com.velvalin.asn1.MibModule)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, methodParseMibModule, new java.lang.Object[] {moduleName,location},-5754680938422415996L);
      } catch (java.lang.Throwable exx) {
         throw rethrow(exx);
      }
   }
      
  
   public void uploadFile(java.io.File remoteFile, byte[] contents, int offset, int length, boolean append) throws java.rmi.RemoteException,java.io.IOException
   {
      try {

         // offset, length and append are boxed because the argument array holds only objects.
         com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, methodUploadFile, new java.lang.Object[] {remoteFile,contents,new Integer(offset),new Integer(length),new Boolean(append)},-6436712768548444042L);
      } catch (java.lang.Throwable exx) {
         throw rethrow(exx);
      }
   }
      
  
   public java.lang.String getModuleName(java.io.File file) throws java.rmi.RemoteException
   {
      try {

         // A null reply means the server found no module name in that file.
         return (java.lang.String)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, methodGetModuleName, new java.lang.Object[] {file},-701611142544138973L);
      } catch (java.lang.Throwable exx) {
         throw rethrow(exx);
      }
   }
      
  
   public java.util.List getDirectories() throws java.rmi.RemoteException
   {
      try {

         // The cast is unchecked, so the List is raw here even though the interface declares
         // List<File>.
         return (java.util.List)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, methodGetDirectories, new java.lang.Object[] {},-2293967731534993237L);
      } catch (java.lang.Throwable exx) {
         throw rethrow(exx);
      }
   }
      
   
   /**
    * The cast to T is erased and unchecked, so throw t rethrows the original Throwable without
    * wrapping; the RuntimeException return type lets callers write "throw rethrow(x)" and satisfy
    * the compiler even though this never returns.
    */
   private static<T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }
}
