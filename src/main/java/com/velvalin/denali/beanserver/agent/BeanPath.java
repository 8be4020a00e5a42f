package com.velvalin.denali.beanserver.agent;

import com.velvalin.core.util.ObjectFilter;
import com.velvalin.denali.beanserver.overrides.BeanOverrideDefinition;

import java.io.Serializable;

/**
 * A <code>BeanPath</code> is used to uniquely identify a specific server bean set.
 * At this time, paths can be anything but are similar to UNIX paths
 * 
 */
public final class BeanPath implements Serializable, Comparable
{
  /**
   * Changing this value makes BeanPaths serialized by peers that use the old value fail to
   * deserialize.
   */
  private final static long serialVersionUID = 1L;

  private final String path;
  private final BeanOverrideDefinition override;
  private final boolean readOnly;

  // The following members are lazily initialized
  private transient String name;
  /**
   * Both cached fields are filled on first use and are transient, so they are recomputed after
   * deserialization; concurrent first calls compute equal values.
   */
  private transient BeanPath parentPath;

  /**
   * Creates a new bean path from the specified path string.
   * 
   * @param p The bean set's path
   * @throws IllegalArgumentException if the path is malformed
   */
  public BeanPath(final String p)
  {
    // A plain path is neither read-only nor overridable.
    this(p, false, null);
  }

  /**
   * Creates an overridable bean set with path <code>p</code> and override definition <code>override</code>.
   * 
   * @param p The bean set's path
   * @param override the bean set's override definition
   * 
   * @throws IllegalArgumentException if the path is malformed
   */
  public BeanPath(final String p, final BeanOverrideDefinition override)
  {
    // Supplying an override also makes the set read-only; a null override gives a plain path.
    this(p, override != null, override);
  }

  /**
   * Creates a bean set with path <code>p</code> that is read-only if <code>ro</code> is true.
   * 
   * @param p The bean set's path
   * @param ro If true, the bean set is read-only
   * @param override the bean set's override definition
   * 
   * @throws IllegalArgumentException if the path is malformed
   */
  public BeanPath(final String p, final boolean ro, final BeanOverrideDefinition override)
  {
    // Checked here so a null path fails with IllegalArgumentException rather than a
    // NullPointerException inside prepare.
    if (p == null)
    {
      throw new IllegalArgumentException("path may not be null");
    }

    // Only the normalized form is kept, so equality, hashing and ordering all work on it.
    this.path = prepare(p);
    this.readOnly = ro;
    this.override = override;
  }

  private static String prepare(final String p)
  {
    final int numChars = p.length();

    // Find index for beginning of path
    int pathStart = 0;
    int pathLen = numChars;

    int delimLocation = p.indexOf("://");
    if (0 <= delimLocation)
    {
      pathStart = p.indexOf('/', delimLocation + 3);
      if (pathStart == -1)
      {
        throw new IllegalArgumentException("Bad path (should contain leading slash): " + p);
      }
    } // Test for initial slash
    else if (!p.startsWith("/"))
    {
      throw new IllegalArgumentException("Bad path (should contain leading slash): " + p);
    }

    // Remove trailing slash unless path is just a slash 
    if (p.endsWith("/") && pathLen - pathStart > 1)
    {
      // Only one slash is removed, so "/a//" becomes "/a/".
      pathLen -= 1;
    }

    return p.substring(pathStart, pathLen).replace(' ', '+');
  }

  /**
   * Returns the BeanPath as a string.  Note that this string is accurately formed so that
   * constructing a BeanPath with the returned string will result in an equivalent BeanPath
   * to the one that produced the string.
   * 
   * @return A BeanPath as a string
   */
  public String getPath()
  {
    return path;
  }

  /**
   * Returns true if the bean set is overridable
   * 
   * @return true if the bean set is overridable
   */
  public boolean isOverridable()
  {
    return override != null;
  }

  /**
   * Returns the override definition describing how the bean set is overridable, if this BeanPath is overridable.
   * If this bean set is not overridable, this method returns null.
   * 
   * @return the override definition describing how the bean set is overridable, or null if not overridable.
   * @see #isOverridable()
   */
  public BeanOverrideDefinition getOverride()
  {
    return override;
  }

  /**
   * Returns true if this BeanPath is a read-only bean set
   * 
   * @return true if this BeanPath is a read-only bean set
   */
  public boolean isReadOnly()
  {
    return readOnly;
  }

  /**
   * Shared by every BeanPath in the JVM; null until set.
   */
  private static ObjectFilter<BeanPath> shareableFilter = null;

  /**
   * Sets the filter used to determine which bean sets are marked as being shareable for
   * all beans stored within them.  A <code>null</code> filter causes
   * no bean sets to be marked as shareable.
   *  
   * @param shareableFilter The filter used to determine if a bean set's beans are considered shareable
   */
  public static void setShareableFilter(ObjectFilter<BeanPath> shareableFilter)
  {
    BeanPath.shareableFilter = shareableFilter;
  }

  /**
   * This method quickly returns whether a bean set is marked as being shareable (even though it may not be).
   * 
   * @return The heuristic estimate of the shareability of a bean set's beans.
   * @see #setShareableFilter(ObjectFilter) 
   */
  public boolean isShareable()
  {
    // The filter is consulted on every call and its answer is never cached, so replacing the
    // filter changes the result for existing paths.
    return shareableFilter != null && shareableFilter.accept(this);
  }

  /**
   * Returns the last component of the bean set path.  Plus characters in the path
   * are turned back into spaces.
   * 
   * @return the name of the bean set
   */
  public String getName()
  {
    if (name == null)
    {
      int lastSlash = path.lastIndexOf('/');
      // Undoes the space-to-plus substitution from prepare; "/a/my+set" gives "my set".
      name = path.substring(lastSlash + 1).replace('+', ' ');
    }
    return name;
  }

  /**
   * Returns the BeanPath of the parent container of this bean set.  Returns null if this
   * bean path is at the root of the tree.
   * 
   * @return <code>BeanPath</code> of the parent node; null if this a root <code>BeanPath</code>
   */
  public BeanPath getParentPath()
  {
    if (parentPath == null)
    {
      int lastSlash = path.lastIndexOf('/');
      // "/" and single segments such as "/a" have no parent. The null result is not cached, so
      // such calls rescan each time.
      if (lastSlash <= 0)
      {
        return null;
      }

      // The parent is built from the path alone, so it is never read-only or overridable, whatever
      // this path is. "/a/b/c" gives "/a/b".
      parentPath = new BeanPath(path.substring(0, lastSlash));
    }

    return parentPath;
  }

  /**
   * Returns a BeanPath for the subpath of this path with the specified name.
   * 
   * @param subpath The name of the subpath
   * @return BeanPath for the sub path
   */
  public BeanPath getSubpath(final String subpath)
  {
    // "/a" with "b" or with "/b" both give "/a/b". The result goes through prepare again, so
    // spaces become plus signs and a trailing slash is dropped.
    String base = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    String r = subpath.startsWith("/") ? base + subpath : base + "/" + subpath;

    return new BeanPath(r);
  }

  /**
   * Returns true if this path is a proper ancestor of the subpath in the bean set tree.
   * 
   * @param subpath The subpath in question
   * @return true if this path is a proper ancestor of the subpath in the bean set tree
   */
  public boolean isAncestorOf(final BeanPath subpath)
  {
    // The prefix must be followed by a slash so that "/foo/bar" is not an ancestor of "/foo/barracuda"
    return (subpath.path.length() > path.length()
            && subpath.path.startsWith(path)
            && (path.endsWith("/") || subpath.path.charAt(path.length()) == '/'));
  }

  @Override
  public String toString()
  {
    return path;
  }

  @Override
  public int hashCode()
  {
    // Only the path takes part in equality, hashing and ordering; the read-only and override
    // settings are ignored.
    return path.hashCode();
  }

  @Override
  public boolean equals(final Object obj)
  {
    if (obj == this)
    {
      return true;
    }

    if (!(obj instanceof BeanPath))
    {
      return false;
    }

    return path.equals(((BeanPath) obj).path);
  }

  @Override
  public int compareTo(final Object obj)
  {
    // A null argument throws NullPointerException, and a non-BeanPath argument throws
    // ClassCastException.
    return path.compareTo(((BeanPath) obj).path);
  }
}
