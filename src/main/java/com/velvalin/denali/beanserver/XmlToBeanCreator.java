/*
 * Builds XmlBean object graphs from DOM documents and adds a static pass that swaps
 * internationalized strings inside finished beans. A parse starts at a createBeanFromXml overload,
 * which fetches a Document through a lazily built XmlDocFetcher and hands its root element to
 * createBean. createBean applies the globally registered transformations, loads the class named by
 * the element, and reads each child element as a property through createValue. createValue picks a
 * reader by the property's type and recurses back into createBean for nested beans. The static
 * localize overloads walk a bean the same way and copy a container or bean only when something in
 * it changes.
 */
package com.velvalin.denali.beanserver;

import com.velvalin.core.logging.CoreLogger;
import com.velvalin.core.util.LoggingExceptionListener;
import com.velvalin.core.util.PathTraversalValidator;
import com.velvalin.denali.beanserver.beans.ArrayInfo;
import com.velvalin.denali.beanserver.beans.CollectionInfo;
import com.velvalin.denali.beanserver.beans.DateInfo;
import com.velvalin.denali.beanserver.beans.EnumInfo;
import com.velvalin.denali.beanserver.beans.MapInfo;
import com.velvalin.denali.beanserver.beans.PrimitiveInfo;
import com.velvalin.denali.beanserver.beans.PropertyInfo;
import com.velvalin.denali.beanserver.beans.RuntimeInfo;
import com.velvalin.denali.beanserver.beans.StringInfo;
import com.velvalin.denali.beanserver.beans.XmlBean;
import com.velvalin.denali.beanserver.beans.XmlBeanInfo;
import com.velvalin.denali.beanserver.transform.BeanTransformConfig;
import com.velvalin.denali.beanserver.transform.BeanTransformException;
import com.velvalin.denali.beanserver.transform.BeanTransformManager;
import com.velvalin.message.Resource;

import java.beans.XMLDecoder;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.net.URL;
import java.text.DateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;
import java.util.logging.Level;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Creates an <code>XmlBean</code> from a XML document.
 * @see com.velvalin.denali.beanserver.beans.XmlBean
 * @see com.velvalin.denali.beanserver.beans.XmlBeanInfo
 */
public class XmlToBeanCreator {

    private static final CoreLogger log = CoreLogger.getLog(XmlToBeanCreator.class);

    /**
     * Static and shared by every instance, so a config passed to register affects all later
     * parses, and createBean applies it to every bean element it reads, nested ones included.
     */
    private static BeanTransformManager transformManager = new BeanTransformManager();

    /** Toggles things into a mode that throws an exception if we encounter genuinely
        unknown properties (properties that are no longer in the bean) at read time. */
    private static final boolean panicOnUnknownProperty =
        Boolean.getBoolean("com.velvalin.denali.beanserver.XmlToBeanCreator.panicOnUnknownProperty");

    /**
     * Read only when getXmlDocFetcher first builds the fetcher; the fetcher keeps this setting
     * from then on.
     */
    private boolean validateXml;

    /**
     * Created on first use and reused for every later parse by this instance.
     */
    private XmlDocFetcher docFetcher;

    private Resource i18nBundle;
    /**
     * Set before the first initialization attempt, so a failed initialization is never retried;
     * after a failure i18nBundle is null for good.
     */
    private boolean bundleInitialized;

    // the E4X mode where the bean class name is held in the 'longName' attribute
    private boolean e4xMode;

    /**
     * If non-null, the DateFormat that dates were written with (see
     * BeanToXmlCreator.setDateFormat); otherwise DateInfo's default text form is read.
     */
    private DateFormat customDateFormat;

    /**
     * Constructor.
     */
    public XmlToBeanCreator() {
        // No bundle, no validation and tag-name class lookup, so internationalized strings are
        // read as plain element text.
        this(null, null, false);
    }

    /**
     * Constructor.
     * @param validateXml <code>true</code> if the file should be validated
     */
    public XmlToBeanCreator(String bundleName, Locale locale, boolean validateXml) {
        this(bundleName, locale, validateXml, false);
    }

    /**
     * Constructor.
     * @param validateXml <code>true</code> if the file should be validated
     */
    public XmlToBeanCreator(String bundleName, boolean validateXml, boolean e4xMode) {
        this(bundleName, null, validateXml, e4xMode);
    }

    /**
     * Constructor.
     * @param validateXml <code>true</code> if the file should be validated
     */
    public XmlToBeanCreator(String bundleName, Locale locale, boolean validateXml, boolean e4xMode) {
        // With a null bundleName i18nBundle stays null, getI18nBundle returns null, and
        // createStringValue always falls back to the element text.
        if (bundleName != null) {
            /*
             * Create the bundle but don't initialize it. Instead, initialization is
             * deferred to the getI18nBundle() method and done lazily.
             */
            i18nBundle = Resource.getBundle(bundleName, locale);
        }
        this.validateXml = validateXml;
        this.e4xMode = e4xMode;
    }

    /**
     * Specifies the date format to use when reading dates, the one given to the
     * BeanToXmlCreator that wrote them.
     * @param df optional DateFormat to use
     */
    public void setDateFormat(DateFormat df) {
        // Applied to every date property read afterwards, because createDateValue sets it on the
        // DateInfo each time; null goes back to DateInfo's default text form.
        this.customDateFormat = df;
    }

    /**
     * Gets localized resource bundle.
     * @return ResourceBundle
     */
    public Resource getI18nBundle() {
        // The flag is raised before initializeBundle runs, so an exception thrown from it still
        // marks the bundle as handled and the catch below drops it.
        if (i18nBundle != null && !bundleInitialized) {
            try {
                bundleInitialized = true;
                i18nBundle.initializeBundle();
                if (log.debug) {
                    log.debug("i18nBundle=" + i18nBundle);
                }
            }
            catch (Exception e) {
                if (log.debug) {
                    log.debug("", e);
                }
                // A failed bundle is discarded, so all later internationalized strings come from
                // element text.
                i18nBundle = null;
            }
        }
        return i18nBundle;
    }

    /** Registers the bean transformation config in the specified file. */
    public static void register(File file) {
        // A path that is not a regular file, such as a missing file or a directory, is reported
        // only at debug level and registers nothing.
        if (file.isFile()) {
            try {
                XMLDecoder decoder = new XMLDecoder(new FileInputStream(file));
                if (log.debug) {
                    log.debug("reading " + file);
                    // The logging listener is attached only in debug mode; otherwise XMLDecoder
                    // keeps its default exception handling.
                    decoder.setExceptionListener(new LoggingExceptionListener(log, Level.FINE, true));
                }
                Object object = decoder.readObject();
                decoder.close();
                // Only a decoded BeanTransformConfig is registered; any other decoded object is
                // logged as a warning and dropped.
                if (object instanceof BeanTransformConfig) {
                    register((BeanTransformConfig) object);
                }
                else {
                    log.warning("not a valid transformation config file: " + file.toString());
                }
            }
            catch (FileNotFoundException e) {
                log.warning(e);
            }
        }
        else {
            if (log.debug) {
                log.debug("config file not found: " + file.toString());
            }
        }
    }
    
    /** Registers the specified bean transformation config. */
    public static void register(BeanTransformConfig config) {
        // Goes into the static manager, so it applies to every XmlToBeanCreator in the JVM.
        transformManager.register(config);
    }

    /**
     * Gets XML document handler.
     * @return XmlDocFetcher
     * @throws KBException upon ParserConfigurationException
     */
    public XmlDocFetcher getXmlDocFetcher() throws KBException {
        try {
            // The fetcher is built once with the validateXml flag; a ParserConfigurationException
            // from its construction reaches callers as a KBException.
            if (docFetcher == null) {
                docFetcher = new XmlDocFetcher(validateXml);
            }
        }
        catch (ParserConfigurationException e) {
            throw new KBException(e);
        }
        return docFetcher;
    }

    /**
     * Creates an XmlBean from XML document
     * @param inputStream <code>InputStream</code>
     * @return XmlBean
     * @throws KBException upon IOException or exception thrown by creation
     * @see #createBean
     */
    public Object createBeanFromXml(InputStream inputStream) throws KBException {
        try {
            // Stream input records no bean versions, because null is passed as the version map.
            return createBeanFromXml(getXmlDocFetcher().fetchXmlDocument(inputStream), null);
        }
        catch (IOException e) {
            throw new KBException(e);
        }
    }

    /**
     * Creates an XmlBean from XML document
     * @param xmlFile <code>File</code>
     * @return XmlBean object
     * @throws KBException upon IOException or exception thrown by creation
     * @see #createBean
     */
    public Object createBeanFromXml(File xmlFile) throws KBException {
        return createBeanFromXml(xmlFile, null);
    }

    /**
     * Creates an XmlBean from XML document
     * @param xmlFile <code>File</code>
     * @param beanClassNameToVersionMap map to store the versions in
     * @return XmlBean object
     * @throws KBException upon IOException or exception thrown by creation
     * @see #createBean
     */
    public Object createBeanFromXml(File xmlFile, Map beanClassNameToVersionMap) throws KBException {
        try {
            // The caller's map, if given, gets one entry per bean class met anywhere in the
            // document, nested beans included.
            return createBeanFromXml(getXmlDocFetcher().fetchXmlDocument(xmlFile), beanClassNameToVersionMap);
        }
        catch (IOException e) {
            throw new KBException(e);
        }
    }

    /**
     * Creates an XmlBean from XML document
     * @param url <code>URL</code>
     * @return XmlBean object
     * @throws KBException upon IOException or exception thrown by creation
     * @see #createBean
     */
    public Object createBeanFromXml(URL url) throws KBException {
        try {
            return createBeanFromXml(getXmlDocFetcher().fetchXmlDocument(url), null);
        }
        catch (IOException e) {
            throw new KBException(e);
        }
    }

    /**
     * Creates an XmlBean from an <code>Document</code>
     * @param xmlDoc <code>Document</code>
     * @param beanClassNameToVersionMap map to store the versions in
     * @return XmlBean object
     * @throws KBException upon IOException or exception thrown by creation
     * @see #createBean
     */
    public Object createBeanFromXml(Document xmlDoc, Map beanClassNameToVersionMap) throws KBException {
        // A null document is a caller error and fails with IllegalArgumentException rather than
        // KBException.
        if (xmlDoc == null) {
            throw new IllegalArgumentException("Document is null");
        }
        return createBean(xmlDoc.getDocumentElement(), beanClassNameToVersionMap);
    }

    /**
     * Creates an XmlBean from an <code>Element</code>
     * @param beanNode <code>Element</code>
     * @return XmlBean object
     * @throws KBException upon IOException or exception thrown by creation
     */
    public XmlBean createBean(Element beanNode, Map beanClassNameToVersionMap) throws KBException {
        // Declared outside the try so the catch below can name the property being read when a
        // failure happened; it stays null if the failure comes before the first property element.
        String propName = null;
        try {
            try {
                // Transformation runs before the class name is read, so a config can rename or
                // reshape the element that decides which class is built.
                beanNode = transformManager.transform(beanNode);
            }
            catch (BeanTransformException e) {
                throw new KBException(e);
            }
            String beanClassName = e4xMode ? beanNode.getAttribute("longName") : beanNode.getTagName();
            NodeList propertyNodes = beanNode.getChildNodes();
            int m = propertyNodes.getLength();
            if (log.debug) {
                log.debug("creating bean: " + beanClassName);
            }
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            // The class is loaded without initialization first, so a class that is not an XmlBean
            // is rejected before its static initializers run; the second forName below initializes
            // it only after the check passes.
            Class beanClass = Class.forName(beanClassName, false, loader);
            if (!XmlBean.class.isAssignableFrom(beanClass)) {
                throw new KBException("not an XmlBean class: " + beanClassName);
            }
            XmlBeanInfo info = XmlBeanInfo.getBeanInfo(Class.forName(beanClassName, true, loader));
            boolean isImmutable = info.isImmutable();
            XmlBean bean = null;
            Map immutableProperties = null;
            // The same map is passed down into nested createBean calls, so one map collects
            // versions for the whole graph; a class seen twice simply gets its entry put again.
            if (beanClassNameToVersionMap != null) {
                beanClassNameToVersionMap.put(beanClassName, info.getBeanVersion());
            }
            // Immutable beans collect values in a map and are constructed after the loop; mutable
            // beans are constructed now and set property by property.
            if (isImmutable) {
                immutableProperties = new HashMap();
            }
            else {
                bean = info.newInstance();
            }
            // property names seen so far, used to detect duplicate property nodes
            Set elementNames = new HashSet(m);
            for (int i = 0; i < m; i++) {
                Node node = propertyNodes.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    propName = node.getNodeName();
                    // A repeated property element is still processed; its value replaces the
                    // earlier one, either by a second setValue or by overwriting the map entry.
                    if (!elementNames.add(propName)) {
                        log.warning(
                            "duplicate property node for property '" + propName + "' in " + beanNode.getBaseURI()
                            + ". Replacing old value and continuing.",
                            new Exception("duplicate property node '" + propName + "' in " + beanNode.getBaseURI()));
                    }

                    if (log.debug) {
                        log.debug("property={0}", propName);
                    }

                    PropertyInfo propInfo = info.getPropertyInfo(propName);
                    // An unknown property is logged and skipped unless the panicOnUnknownProperty
                    // system property was set to true at class load, in which case the whole bean
                    // fails.
                    if (propInfo == null) {
                        String warning = "propertyNotFound: name=" + propName + ", class=" + info.getBeanClassName()
                                + ", source=" + getOwnerURI(node);
                        log.warning(warning);
                        if (panicOnUnknownProperty) {
                            throw new KBException(warning);
                        }
                        continue;
                    }
                    // Looked up by the qualified name as written, so the attribute must carry the
                    // literal xsi prefix to be seen.
                    String nil = getAttributeValue(node, "xsi:nil");
                    if (log.debug) {
                        log.debug("populating property: " + propInfo.getPropertyName());
                    }
                    Object propObj;
                    // Only the exact text "true" means nil; a nil on a property that is not
                    // nullable is skipped, leaving whatever value construction gave it.
                    if ("true".equals(nil)) {
                        if (!propInfo.isNullable()) {
                            log.warning("property " + node.getNodeName() + " on " + info.getBeanClassName()
                                    + " (source=" + getOwnerURI(node) + ") cannot be set to null!");
                            continue;
                        }
                        propObj = null;
                    }
                    else {
                        // In e4x mode the property element carries the value itself; otherwise
                        // only its first child element does, and a property element with no child
                        // element is skipped.
                        Node valueNode = e4xMode ? node : getChildElement(node);
                        if (valueNode == null) {
                            if (log.debug) {
                                log.debug("no value specified");
                            }
                            continue;
                        }
                        propObj = createValue(propInfo, valueNode, beanClassNameToVersionMap);
                        if (log.debug) {
                            log.debug("value=" + propObj);
                        }
                    }
                    if (isImmutable) {
                        immutableProperties.put(propName, propObj);
                    }
                    else {
                        propInfo.setValue(bean, propObj);
                    }
                }
            }
            // Built once from the collected map, so properties that were absent, skipped or
            // unknown never reach the constructor.
            if (isImmutable) {
                bean = info.newInstance(immutableProperties);
            }
            if (log.debug) {
                log.debug("done creating bean: " + beanClassName);
            }
            return bean;
        }
        catch (KBException e) {
            // The innermost cause is found only for the log line; the original KBException is
            // rethrown unchanged, so each enclosing createBean level logs it again as it
            // propagates.
            Throwable cause = e.getCause();
            if (cause == null) {
                cause = e;
            }
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            log.info(
                "Exception " + cause.toString() + " on property " + propName + ", tag=" + beanNode.getTagName()
                + ", source=" + getOwnerURI(beanNode));
            throw e;
        }
        catch (Exception e) {
            // Every other failure, such as a missing class or a value that cannot be converted,
            // reaches callers wrapped in a KBException.
            throw new KBException(e);
        }
    }

    private static String getOwnerURI(Node node) {
        // The placeholder is used only for a node with no owner document; otherwise whatever URI
        // the document reports is returned.
        String uri = "<unknown>";
        Document doc = node.getOwnerDocument();
        if (doc != null) {
            uri = doc.getDocumentURI();
        }
        return uri;
    }

    /**
     * Creates values from <code>Node</code>
     * @param propInfo
     * @param valueNode <code>Node</code>
     * @throws Exception
     * @return Object
     *
     */
    private Object createValue(PropertyInfo propInfo, Node valueNode, Map beanClassNameToVersionMap) throws Exception {
        // beware the order!
        if (propInfo.isPrimitive()) {
            // The tests run in the order written and the first true one decides the cast, so an
            // info answering true to several predicates is read by the earliest matching reader.
            return createPrimitiveValue((PrimitiveInfo) propInfo, valueNode);
        }
        if (propInfo.isDate()) {
            return createDateValue((DateInfo) propInfo, valueNode);
        }
        if (propInfo.isEnum()) {
            return createEnumValue((EnumInfo) propInfo, valueNode);
        }
        if (propInfo.isString()) {
            return createStringValue((StringInfo) propInfo, valueNode);
        }
        if (propInfo.isArray()) {
            return createArrayValue((ArrayInfo) propInfo, valueNode, beanClassNameToVersionMap);
        }
        if (propInfo.isCollection()) {
            return createCollectionValue((CollectionInfo) propInfo, valueNode, beanClassNameToVersionMap);
        }
        if (propInfo.isMap()) {
            return createMapValue((MapInfo) propInfo, valueNode, beanClassNameToVersionMap);
        }
        // Runtime-typed properties resolve a concrete info from the node and come back through
        // createValue; anything left over is read as a nested bean, and a value node that is not
        // an Element fails the cast and surfaces from createBean as a KBException.
        if (propInfo instanceof RuntimeInfo) {
            // we create a bean instance of the type specified in 'impl' attr
            return createRuntimeValue((RuntimeInfo) propInfo, valueNode, beanClassNameToVersionMap);
        }
        // otherwise, it's just a bean
        // important: assume that 'valueNode' is an XML element here.
        return createBean((Element) valueNode, beanClassNameToVersionMap);
    }

    private Object createRuntimeValue(RuntimeInfo propInfo, Node valueNode, Map beanClassNameToVersionMap)
            throws Exception {
        // May be null when the node has no impl attribute; PropertyInfo.getPropertyInfo receives
        // it as is.
        String implClassName = getAttributeValue(valueNode, "impl");
        String propertyTag = valueNode.getNodeName();
        // Example: an e4x node with longName="x.y.Z" resolves with propertyTag "x.y.Z"; without
        // longName its type attribute is used; without either the node name stays.
        if (e4xMode) {
            // e4x names a bean by its short class name with the full one in 'longName', and puts
            // a value without its own element on the property element with a 'type' attribute
            String e4xType = getAttributeValue(valueNode, "longName");
            if (e4xType == null) {
                e4xType = getAttributeValue(valueNode, "type");
            }
            if (e4xType != null) {
                propertyTag = e4xType;
            }
        }
        // A null result means neither the tag nor the impl value identified a type, and the bean
        // read fails.
        PropertyInfo implPropInfo = PropertyInfo.getPropertyInfo(propertyTag, implClassName);
        if (implPropInfo == null) {
            throw new KBException("Could not reconstruct runtime value, unknown type: " + propertyTag);
        }
        // Recurses with the resolved info, so the same node is then read as a primitive, string,
        // container or bean.
        return createValue(implPropInfo, valueNode, beanClassNameToVersionMap);
    }
    private Object createPrimitiveValue(PrimitiveInfo propInfo, Node valueNode) throws Exception {
        // Surrounding whitespace is dropped before conversion, so " 42 " is converted from "42".
        return propInfo.valueOf(getTrimmedValue(valueNode));
    }
    private Date createDateValue(DateInfo propInfo, Node valueNode) throws Exception {
        // set or reset, as BeanToXmlCreator does, since the DateInfo keeps the format
        propInfo.setDateFormat(customDateFormat);
        // The trimmed text of the first child node is parsed, with the format that was just set.
        return propInfo.parse(getTrimmedValue(valueNode));
    }
    private com.velvalin.denali.beanserver.beans.Enum createEnumValue(EnumInfo propInfo, Node valueNode)
            throws Exception {
        // Trimmed text is passed to the enum info, so indentation around the name does not affect
        // the lookup.
        return propInfo.newInstance(getTrimmedValue(valueNode));
    }

    private String createStringValue(StringInfo propInfo, Node valueNode) throws Exception {
        if (log.debug) {
            log.debug("valueNode=" + valueNode);
        }
        // A translation is used only when the property is internationalized, a bundle loaded, the
        // node has an i18nkey attribute and the bundle holds that key; every other case reads the
        // element text.
        if (propInfo.isInternationalized()) {
            Resource bundle = getI18nBundle();
            if (bundle != null) {
                Node keyNode = valueNode.getAttributes().getNamedItem("i18nkey");
                if (keyNode != null) {
                    String key = keyNode.getNodeValue();
                    if (key != null) {
                        try {
                            return bundle.getString(key);
                        }
                        catch (MissingResourceException e) {
                            if (log.debug) {
                                log.debug("can't get translation: " + key, e);
                            }
                        }
                    }
                }
            }
        }
        // don't trim strings!
        return getUntrimmedValue(valueNode);
    }

    private Object createArrayValue(ArrayInfo propInfo, Node valueNode, Map beanClassNameToVersionMap) throws Exception {
        NodeList childNodes = valueNode.getChildNodes();
        int m = childNodes.getLength();
        // Sized from element children only, so whitespace text between items leaves no empty
        // slots: a node holding text, <x/>, text, <y/>, text has five children but gives an array
        // of length two.
        Object array = propInfo.newInstance(countElements(valueNode));
        PropertyInfo elementInfo = propInfo.getElementInfo();
        if (log.debug) {
            log.debug("array=" + array);
        }
        int index = 0;
        for (int i = 0; i < m; i++) {
            Node node = childNodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Object value = createValue(elementInfo, node, beanClassNameToVersionMap);
                if (log.debug) {
                    log.debug("setting index " + index + " to " + value);
                }
                // The array index advances only on element nodes, so it stays in step with
                // countElements and never runs past the array length.
                Array.set(array, index++, value);
            }
        }
        return array;
    }

    private Object createCollectionValue(CollectionInfo propInfo, Node valueNode, Map beanClassNameToVersionMap) throws Exception {
        // The impl attribute, possibly null, is handed to the CollectionInfo to choose the
        // collection class.
        Collection coll = propInfo.newInstance(
            getAttributeValue(valueNode, "impl"));
        NodeList childNodes = valueNode.getChildNodes();
        int m = childNodes.getLength();
        PropertyInfo elementInfo = propInfo.getElementInfo();
        for (int i = 0; i < m; i++) {
            Node node = childNodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                // Elements are added in document order, so ordered collections keep the XML order.
                coll.add(createValue(elementInfo, node, beanClassNameToVersionMap));
            }
        }
        return coll;
    }

    private Object createMapValue(MapInfo propInfo, Node mapNode, Map beanClassNameToVersionMap) throws Exception {
        // The impl attribute, possibly null, chooses the map class, as for collections.
        Map map = propInfo.newInstance(getAttributeValue(mapNode, "impl"));
        NodeList entries = mapNode.getChildNodes();
        int m = entries.getLength();
        PropertyInfo keyPropInfo = propInfo.getKeyInfo();
        PropertyInfo valuePropInfo = propInfo.getValueInfo();
        for (int i = 0; i < m; i++) {
            Node entryNode = entries.item(i);
            if (entryNode.getNodeType() == Node.ELEMENT_NODE) {
                // Inside each entry element the first child element is the key and the second is
                // the value; any further child elements are ignored.
                NodeList entryNodes = entryNode.getChildNodes();
                Node keyNode = null;
                Node valueNode = null;
                for (int j = 0; j < entryNodes.getLength(); j++) {
                    Node node = entryNodes.item(j);
                    if (node.getNodeType() == Node.ELEMENT_NODE) {
                        if (keyNode == null) {
                            keyNode = node;
                        }
                        else {
                            valueNode = node;
                            break;
                        }
                    }
                }
                Object keyObj = createValue(keyPropInfo, keyNode, beanClassNameToVersionMap);
                Object valueObj = createValue(valuePropInfo, valueNode, beanClassNameToVersionMap);
                // A key repeated across entries keeps only the value of the last such entry.
                map.put(keyObj, valueObj);
            }
        }
        return map;
    }

    /**
     * Non-element nodes may have no attribute map, and a missing attribute also gives null, so
     * callers treat null as absent.
     */
    private String getAttributeValue(Node node, String attrName) {
        NamedNodeMap attrs = node.getAttributes();
        if (attrs == null) {
            return null;
        }
        Node attrNode = attrs.getNamedItem(attrName);
        return (attrNode != null ? attrNode.getNodeValue() : null);

    }

    /**
     * Counts only element children, matching the positions createArrayValue fills.
     */
    private int countElements(Node node) {
        NodeList childNodes = node.getChildNodes();
        int counter = 0;
        int m = childNodes.getLength();
        for (int i = 0; i < m; i++) {
            if (childNodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                counter++;
            }
        }
        return counter;
    }

    /**
     * Returns the first element child only; later element children and all text are ignored.
     */
    private Node getChildElement(Node node) {
        NodeList entries = node.getChildNodes();
        int m = entries.getLength();
        for (int i = 0; i < m; i++) {
            Node childNode = entries.item(i);
            if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                return childNode;
            }
        }
        return null;
    }

    private String getTrimmedValue(Node valueNode) {
        // Only the first child is read: an empty element gives "", and a first child that is
        // itself an element gives "" too, because DOM elements have a null node value.
        Node node = valueNode.getFirstChild();
        if (node != null) {
            if (log.debug) {
                log.debug("firstChild=" + node);
            }
            String value = node.getNodeValue();
            if (value != null) {
                return value.trim();
            }
        }
        return "";
    }

    /**
     * Same lookup as getTrimmedValue but keeps whitespace, so leading and trailing spaces in
     * string properties survive the read.
     */
    private String getUntrimmedValue(Node valueNode) {
        Node node = valueNode.getFirstChild();
        if (node != null) {
            if (log.debug) {
                log.debug("firstChild=" + node);
            }
            String value = node.getNodeValue();
            if (value != null) {
                return value;
            }
        }
        return "";
    }

    /**
     * A mechanism for generating keys for the elements of a Map, Collection or Array.
     * For instance, an identifier property in a Bean can easily be used or
     * some other canonical identifier. Integer indexes are used if there is no
     * easy property to use.
     */
    private static abstract class KeyGenerator {
        /**
         * One IndexKeyGenerator is created lazily and shared, since it keeps no state.
         */
        private static KeyGenerator indexGenerator = null;
        protected abstract Object getKey(Object element, int index);
        static KeyGenerator getGenerator(PropertyInfo elementInfo) {
            // Bean elements whose class reports a primary identifier are keyed by that property's
            // value; everything else falls back to position keys.
            if (elementInfo.isXmlBean()) {
                // get an identifying property, if we have one, to use for its key
                PropertyInfo idInfo = XmlBeanInfo.getBeanInfo(elementInfo.getType()).getReasonablePrimaryIdentifierInfo();
                if (idInfo != null) {
                    return new IdKeyGenerator(idInfo);
                }
            }
            // default key building
            if (indexGenerator == null) {
                indexGenerator = new IndexKeyGenerator();
            }
            return indexGenerator;
        }
    }

    /**
     * Generate integer keys based on the "ordinal" position of the value in whatever container
     * it belongs to.
     */
    private static class IndexKeyGenerator extends KeyGenerator {
        protected Object getKey(Object element, int index) {
            // The position becomes the key text, so the fourth element gets "3".
            return Integer.toString(index);
        }
    }

    /**
     * Generate keys based on the value for some property of an element.
     * Falls back on indexes if the property value is null.
     */
    private static class IdKeyGenerator extends IndexKeyGenerator {
        private final PropertyInfo idInfo;
        /**
         * Matches any character that cannot be part of a Java identifier, so each such character
         * becomes an underscore.
         */
        private static final Pattern javaIdentifierPart = Pattern.compile("\\P{javaJavaIdentifierPart}");
        /**
         * @param idInfo the identifier attribute to use
         */
        IdKeyGenerator(PropertyInfo idInfo) {
            this.idInfo = idInfo;
        }
        protected Object getKey(Object element, int index) {
            // Example: an id value "ab-12 x" gives the key "ab_12_x", and a null id gives the
            // position key instead.
            Object value = idInfo.getValue(element);
            if (value == null) {
                // fall back on indexes
                return super.getKey(value, index);
            }
            // sanitize the output and turn it into a valid key name
            return javaIdentifierPart.matcher(value.toString()).replaceAll("_");
        }
    }

    // ---------------------------- I18N methods

    private static String localize(String keyName, StringInfo propInfo, String string, Resource bundle) {
        // The same string reference comes back when the property is not internationalized or the
        // key is missing, which is what the identity checks in the callers rely on to see that
        // nothing changed.
        if (propInfo.isInternationalized()) {
            try {
                return bundle.getString(keyName);
            }
            catch (MissingResourceException e) {
                // no translation: keep the string, as createStringValue does
            }
        }
        return string;
    }

    // Note: a copy is made only once an element changes and only that copy is modified.
    // When no changes are made, the original is returned.
    private static Collection localize(String keyName, CollectionInfo propInfo,
            Collection collection, Resource bundle) {
        // Starts as the original collection and becomes a fresh copy only at the first changed
        // element.
        Collection collectionCopy = collection;
        if (collectionCopy != null && !collectionCopy.isEmpty()) {
            PropertyInfo elementInfo = propInfo.getElementInfo();
            KeyGenerator keyGenerator = KeyGenerator.getGenerator(elementInfo);
            Iterator i = propInfo.iterator(collection);
            int elementIndex = 0;
            for (Object element; i.hasNext();) {
                element = i.next();
                Object newElement = localize(
                    keyName + "." + keyGenerator.getKey(element, elementIndex++), elementInfo, element, bundle);
                // Example: if the third element (index 2) is the first to change, elementIndex is
                // already 3, the loop below copies the first two originals, and the new element is
                // added after them.
                if (newElement != element && collectionCopy == collection) {
                    collectionCopy = propInfo.newInstance(propInfo.getImplAttributeValue(collection));
                    // copy previous elements up to this point
                    if (1 < elementIndex) {
                        Iterator k = propInfo.iterator(collection);
                        // Counts down from elementIndex to 1, so exactly elementIndex minus one
                        // original elements are copied in iteration order.
                        for (int j = elementIndex; --j > 0 && k.hasNext();) {
                            collectionCopy.add(k.next());
                        }
                    }
                }
                // Once a copy exists every later element, changed or not, is added to it so the
                // copy ends up complete.
                if (collectionCopy != collection) {
                    collectionCopy.add(newElement);
                }
            }
        }
        return collectionCopy;
    }

    // Note: a copy is made only once a value changes and only that copy is modified.
    // When no changes are made, the original is returned.
    private static Map localize(String keyName, MapInfo propInfo,
            Map map, Resource bundle) {
        Map mapCopy = map;
        if (mapCopy != null && !mapCopy.isEmpty()) {
            PropertyInfo valueInfo = propInfo.getValueInfo();
            int elementIndex = 0;
            for (Iterator iter = propInfo.iterator(map); iter.hasNext();) {
                Map.Entry entry = (Map.Entry) iter.next();
                Object value = entry.getValue();
                // Map values are keyed by position, not by a KeyGenerator, for example
                // "opts.1.value" for the second entry; keys themselves are never localized.
                Object newValue = localize(keyName + "." + elementIndex++ + ".value", valueInfo, value, bundle);
                if (newValue != value) {
                    if (mapCopy == map) {
                        mapCopy = propInfo.newInstance(propInfo.getImplAttributeValue(map));
                        // The copy starts as a full copy of the original, so only changed values
                        // need to be put afterwards.
                        mapCopy.putAll(map);
                    }
                    mapCopy.put(entry.getKey(), newValue);
                }
            }
        }
        return mapCopy;
    }

    private static Object localize(String keyName, ArrayInfo propInfo, Object array, Resource bundle) {
        Object arrayCopy = array;
        // A null array gives -1 and an empty one 0, and both are returned untouched.
        int m = array != null ? Array.getLength(array) : -1;
        if (m > 0) {
            PropertyInfo elementInfo = propInfo.getElementInfo();
            KeyGenerator keyGenerator = KeyGenerator.getGenerator(elementInfo);
            for (int i = 0; i < m; i++) {
                //see if we have the value in our resource bundle
                Object element = Array.get(array, i);
                Object newElement =
                    localize(keyName + "." + keyGenerator.getKey(element, i), elementInfo, element, bundle);
                // On the first change the copy is created with the same length and the elements
                // before index i are copied across.
                if (newElement != element && arrayCopy == array) {
                    arrayCopy = propInfo.newInstance(m);
                    // copy the array up to the point where the first localization occurred
                    for (int j = 0; j < i; j++) {
                        Array.set(arrayCopy, j, Array.get(array, j));
                    }
                }
                if (arrayCopy != array) {
                    // Once a copy exists every element from this index on is written to it,
                    // changed or not.
                    Array.set(arrayCopy, i, newElement);
                }
            }
        }
        return arrayCopy;
    }

    /**
     * Only strings, beans, arrays, collections and maps are walked; a null value or any other type
     * is returned as the same reference.
     */
    private static Object localize(String keyName, PropertyInfo propInfo, Object value, Resource bundle) {
        Object result = value;
        if (value != null) {
            if (propInfo.isString()) {
                result = localize(keyName, (StringInfo) propInfo, (String) value, bundle);
            }
            else if (propInfo.isXmlBean()) {
                result = localize(keyName, (XmlBean) value, bundle);
            }
            else if(propInfo.isArray()) {
                result = localize(keyName, (ArrayInfo)propInfo, value, bundle);
            }
            else if(propInfo.isCollection()) {
                result = localize(keyName, (CollectionInfo)propInfo, (Collection) value, bundle);
            }
            else if(propInfo.isMap()) {
                result = localize(keyName, (MapInfo)propInfo, (Map)value, bundle);
            }
        }
        return result;
    }

    /**
     * Locally substitutes internationalized strings contained in <code>bean</code>
     * with strings from the given <code>bundle</code>.
     * @param keyName the name of the property for i8n look-up.  Property
     * i8n keys will contain this name inside of them.
     * @param bundle contains internationalized strings used to replace
     * the non-internationalized versions in <code>bean</code>.
     * @pre keyName != null
     * @pre bundle != null
     * @return a version of <code>bean</code> with internationalized strings
     * substituted.
     */
    public static XmlBean localize(String keyName, XmlBean bean, Resource bundle) {
        XmlBean beanCopy = bean;
        // bean must be non-null, since its class is read here before anything else.
        XmlBeanInfo info = XmlBeanInfo.getBeanInfo(bean.getClass());
        for (Iterator iter = info.getPropertyNames(true).iterator(); iter.hasNext();) {
            String propertyName = (String) iter.next();
            // Keys nest by dots, so property "title" under keyName "dialog" uses "dialog.title",
            // and the third element of a list property "items" uses "dialog.items.2" when keyed by
            // position.
            String key = keyName + "." + propertyName;
            PropertyInfo propInfo = info.getPropertyInfo(propertyName);
            Object value = propInfo.getValue(bean);
            Object newValue = localize(key, propInfo, value, bundle);
            if (newValue != value) {  // Note that we deliberately use identity equality here as an immutability optimization!
                if (beanCopy == bean) {
                    // The bean is cloned once, at the first changed property, and every later
                    // change is set on that same clone while the original stays untouched.
                    beanCopy = cloneBean(bean);
                    if (beanCopy == null) {  //this must be a bad object - don't break internationalization cause of that
                        return bean;
                    }
                }
                propInfo.setValue(beanCopy, newValue);
            }
        }
        return beanCopy;
    }

    private static XmlBean cloneBean(XmlBean bean) {
        try {
            // Only a public clone method is found by getMethod; a missing one, one that throws, or
            // a result that is not an XmlBean lands in the catch.
            return (XmlBean) bean.getClass().getMethod("clone", new Class[0]).invoke(bean, new Object[0]);
        }
        catch (Exception e) { //usually cloneable contract violation
            log.warning("Cloneable contract violation", e);
        }
        return null;
    }

    public static void main(String[] args) {
        // Expects the XML file first and an optional transform config file second.
        if (args.length < 1) {
            System.out.println("Input XML file is required as first parameter!");
            return;
        }
        File xmlFile = new File(PathTraversalValidator.validate(args[0]));
        if (!xmlFile.isFile()) {
            System.out.println("Source file not found: " + xmlFile.toString());
            return;
        }

        // The transform config is registered before parsing so it applies to this run's document.
        if (args.length > 1) {
            File transformFile = new File(PathTraversalValidator.validate(args[1]));
            if (!transformFile.isFile()) {
                System.out.println("Transform config file not found: " + transformFile.toString());
                return;
            }
            XmlToBeanCreator.register(transformFile);
        }

        try {
            // Prints the bean's toString and then writes the bean back out as XML, so input and
            // output can be compared.
            XmlBean xmlBean = (XmlBean) (new XmlToBeanCreator()).createBeanFromXml(xmlFile);
            System.out.println("Bean created from " + xmlFile.toString() + ":");
            System.out.println(xmlBean.toString());
            (new BeanToXmlCreator(null)).createXmlFromBean(xmlBean, System.out);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <T extends XmlBean> T createBean(InputStream inputStream, boolean e4xMode) throws KBException {
        // The result is cast without a check to whatever T the caller expects; no bundle is used
        // and no validation is done.
        return (T) new XmlToBeanCreator(null,null, false, e4xMode).createBeanFromXml(inputStream);
    }
}
