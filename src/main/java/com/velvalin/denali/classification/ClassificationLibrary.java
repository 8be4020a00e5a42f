/*
 * Keeps a name-keyed table of classification types, each built from a ClassificationTypeDefinition
 * into a tree of ClassificationEntryImpl objects. addTypeDefinition wraps one definition and hands
 * it to buildType, which indexes entries by name, picks the parentless entry as root, links
 * children to parents, then builds the tree recursively from the root. Adding a definition whose
 * type name already exists replaces the earlier type. getClassificationEntry resolves a
 * ClassifiedValue by type name, then by entry name within that type.
 */
package com.velvalin.denali.classification;

import com.velvalin.core.logging.CoreLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Contains the definition of all classification types and entries used by
 * the application
 */
public abstract class ClassificationLibrary {
	protected static ClassificationLibrary globalLib = null;
	
	/**
	 * May return null; when debug logging is on, a null value is logged with a stack trace so the
	 * caller can be found.
	 */
	public static ClassificationLibrary getClassificationLibrary() {
		if (globalLib == null && log.debug)
			log.warning("globalLib is null", new Exception());
		return globalLib;
	}
	
	protected static CoreLogger log = CoreLogger.getLog(ClassificationLibrary.class);
	
	/**
	 * allTypes is a read-only live view of this map's values, so types added later show up in it.
	 */
	protected final HashMap typesByName = new HashMap();

	protected final Collection allTypes = Collections.unmodifiableCollection(typesByName.values());

	/**
	 * Scratch node used only during buildType to collect, for one definition, the nodes that name
	 * it as parent.
	 */
	private static class TempEntryNode {
		ClassificationEntryDefinition entryDef;
		ArrayList childNodes = new ArrayList();
	}
	
	public void addTypeDefinition(ClassificationTypeDefinition typeDef) {
		// the code that follows really only uses one classification type at a time,
		// but it is set up to handle a collection of them in one call.
		Collection coll = new ArrayList();
		coll.add(typeDef);
		
		ClassificationType type = buildType(typeDef.getTypeName(), coll);
		
		typesByName.put(typeDef.getTypeName(), type);
	}
	
	/**
	 * Works in two passes: the first indexes every entry definition by name and picks the root,
	 * the second attaches each node to its parents. inverseTypeName ends up as the value from the
	 * last definition in the collection, even if that value is null.
	 */
	protected ClassificationType buildType(String typeName, Collection typeDefs) {
		HashMap entryNodesByName = new HashMap();
		TempEntryNode rootNode = null;
		String inverseTypeName = null;
		
		Iterator typeDefIter = typeDefs.iterator();
		while (typeDefIter.hasNext()) {
			ClassificationTypeDefinition typeDef =
			    (ClassificationTypeDefinition) typeDefIter.next();
			inverseTypeName = typeDef.getInverseTypeName();
			
			ClassificationEntryDefinition entryDefs[] = typeDef.getEntryDefinitions();
			if (entryDefs == null)
				continue;
			for (int i = 0; i < entryDefs.length; ++i) {
				ClassificationEntryDefinition entryDef = entryDefs[i];
				String entryName = entryDef.getEntryName();
				String parentEntryNames[] = entryDef.getParentEntryNames();
				TempEntryNode entryNode = new TempEntryNode();
				entryNode.entryDef = entryDef;
				// A duplicate name replaces the earlier node in the map, so children naming that
				// parent attach to the later node.
				if (entryNodesByName.put(entryName, entryNode) != null)
					log.warning("multiple entry definitions of " + entryName
					    + " for classification type " + typeName);
				// Only the first parentless entry becomes root; later ones are logged and stay out
				// of the tree, since nothing links to them as a child.
				if (parentEntryNames == null || parentEntryNames.length == 0) {
					if (rootNode != null)
						log.warning("multiple roots found in classification type " + typeName
						    + ": " + rootNode.entryDef.getEntryName() 
						    + ", " + entryDef.getEntryName());
					else
						rootNode = entryNode;
				} else if (parentEntryNames != null && parentEntryNames.length > 1) {
					log.warning("multiple classification inheritance not yet supported!"
					    + " type=" + typeName + ", entry=" + entryName);
				}
			}
		}
		
		// Child order in the finished tree follows this HashMap's iteration order, not the order
		// of the definitions.
		Iterator entryNodeIter = entryNodesByName.values().iterator();
		while (entryNodeIter.hasNext()) {
			TempEntryNode entryNode =
			     (TempEntryNode) entryNodeIter.next();
			String parentEntryNames[] = entryNode.entryDef.getParentEntryNames();
			if (parentEntryNames != null) {
				for (int i = 0; i < parentEntryNames.length; ++i) {
					String parentEntryName = parentEntryNames[i];
					TempEntryNode parentNode =
						(TempEntryNode) entryNodesByName.get(parentEntryName);
					// An unknown parent name leaves the entry unlinked, so it is absent from the
					// tree unless another parent links it.
					if (parentNode == null)
						log.warning("parent entry '" + parentEntryName + "' not found for entry '"  + entryNode.entryDef.getEntryName() 
						    + "' in classification type '" + typeName + "'.");
					else
						parentNode.childNodes.add(entryNode);
				}
			}
		}
		
		// Without a parentless entry the type gets no root entry. Entries not
		// reachable from the root are left out of the tree.
		ClassificationTypeImpl type = new ClassificationTypeImpl(typeName, inverseTypeName);
		if (rootNode != null)
			type.setRootEntry(buildTree(type, rootNode, null, new HashSet()));
		
		return type;
	}
	
	/**
	 * ancestorNodes holds the nodes on the current path from the root; meeting one again means a
	 * cycle and aborts the whole build.
	 */
	private ClassificationEntryImpl buildTree(ClassificationTypeImpl type,
	                                          TempEntryNode entryNode, 
	                                          ClassificationEntryImpl parentEntry, 
	                                          HashSet ancestorNodes) {
		if (!ancestorNodes.add(entryNode))
			throw new IllegalArgumentException("circular classification found with " + ancestorNodes);

		// The array goes to the constructor empty and is filled afterwards, so each child can be
		// built with this entry as its parent.
		ClassificationEntryImpl childImpls[] =
			new ClassificationEntryImpl[entryNode.childNodes.size()];
		ClassificationEntryImpl entry =
			new ClassificationEntryImpl(type,
			                            entryNode.entryDef.getEntryName(),
					                    entryNode.entryDef.getDisplayName(),
					                    parentEntry,
					                    childImpls,
					                    entryNode.entryDef.getInverseEntryName());
		for (int i = 0; i < childImpls.length; ++i) {
			childImpls[i] = buildTree(type,
					                  (TempEntryNode)
				                      entryNode.childNodes.get(i),
				                      entry,
				                      ancestorNodes);
		}		
		// Removing the node on the way back lets a node reachable by two paths be built again
		// instead of being reported as circular. For example, if entry C names both A and B as
		// parents and both are under the root, C is built twice, as two separate entry objects.
		ancestorNodes.remove(entryNode);
		return entry;
	}

	/**
	 * Throws instead of returning null, so callers never get a null type back.
	 */
	public ClassificationType getClassificationType(String typeName)
	  throws ClassificationTypeNotFoundException {
		ClassificationType type = 
			(ClassificationType) typesByName.get(typeName);
		if (type == null)
			throw new ClassificationTypeNotFoundException(typeName);
		return type;
	}
	
	public Collection getAllClassificationTypes() {
		return allTypes;
	}

	/**
	 * Exceptions from either lookup propagate unchanged to the caller.
	 */
	public ClassificationEntry getClassificationEntry(ClassifiedValue classifiedValue)
	  throws ClassificationTypeNotFoundException, ClassificationEntryNotFoundException {
		ClassificationType type = getClassificationType(classifiedValue.getTypeName());
		return type.getEntryByName(classifiedValue.getEntryName());
	}
}
