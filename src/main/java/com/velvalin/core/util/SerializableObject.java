package com.velvalin.core.util;

import java.io.Serializable;

/*

  Marker class to indicate that an Object is serializable.
  Useful in cases where it is not quite obvious whether
  an arbitrary Object is serializable or not.
*/
public class SerializableObject implements Serializable { }
