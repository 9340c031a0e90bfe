/*
 * Shrinks an XML document in place by replacing repeated element names, attribute names and
 * attribute values with short aliases. A first recursive pass counts how often each name and
 * attribute value occurs and, depending on the options, removes comments and mixed text from child
 * lists. The counts are then sorted so the most frequent entries get the shortest base-36 aliases,
 * and the alias table is written as an xmlc-define processing instruction after an xmlc one that
 * declares the base. A second recursive pass then rewrites names and values, and it must come
 * after counting because it reads the maps built from the counts.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.StringMap;
import com.sap.cloud.mobile.odata.StringSet;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.MutableInt;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;

/**
 * Each instance handles one document: it is created only by the static compress methods, and a
 * single run fills its counters and maps.
 */
public class XmlCompression
   {
    // contains the XML document
    private XmlDocument document_;
    // contains the compression options
    private Options myOptions_;
    // contains list of all elements and attribute names and their number of occurrences
    private XmlMutableIntMap nameCounterMap = new XmlMutableIntMap();
    // contains the list of all attribute values and their number of occurrences
    private XmlMutableIntMap textCounterMap = new XmlMutableIntMap();

    // maps original names to compressed ones
    private StringMap nameMap = new StringMap();
    // maps original attribute values to compressed ones
    private StringMap textMap = new StringMap();

    /**
     * Orders entries by descending count and breaks ties by ascending key; counts 5 and 3 give 3 -
     * 5 = -2, so the count-5 entry sorts first and gets the lower alias number.
     */
    private int compareEntries(XmlMutableIntMap.Entry item1, XmlMutableIntMap.Entry item2)
     {
      int n = item2.getValue().getValue() - item1.getValue().getValue();
      return n == 0 ? StringFunction.compareTo(item1.getKey(), item2.getKey()) : n;
     }

    public static void compress(XmlDocument document)
     {
      compress(document, new Options());
     }

    public static void compress(XmlDocument document, Options options)
     {
      _new1(options, document).run(document);
     }

    private final XmlDocument getDocument()
     { return (XmlDocument) CheckProperty.isDefined(this, "document", document_); }

    /**
     * Prefixes the message with the source file and the element's line, using "xml" when no source
     * file is set, e.g. "xml:12 Duplicate attribute id.".
     */
    private XmlException getException(XmlElement element, String message)
     {
      return XmlException.withMessage(CharBuffer.join3(CharBuffer.join3(StringDefault.ifNull(getDocument().getSourceFile(), "xml"), ":", IntFunction.toString(element.getLineNumber())), " ", message));
     }

    private final Options getMyOptions()
     { return (Options) CheckProperty.isDefined(this, "myOptions", myOptions_); }

    /**
     * Looks up the counter for a name and creates and stores a new one on first sight, so later
     * calls add to the same object.
     */
    private MutableInt nameCounter(String name)
     {
      XmlMutableIntMap nameCounterMap = this.nameCounterMap;
      MutableInt rc = nameCounterMap.get(name);
      if (rc != null)
       return rc;
      else
       {
        rc = new MutableInt();
        nameCounterMap.set(name, rc);
        return rc;
       }
     }

    private void run(XmlDocument document)
     {
      XmlElement rootElement = document.getRootElement();
      this.visitCounting(rootElement);

      // A fresh list replaces the shared empty list before instructions are appended to it.
      if (document.getProcessingInstructions() == XmlProcessingInstructionList.empty)
       {
        document.setProcessingInstructions(new XmlProcessingInstructionList());
       }

      XmlProcessingInstruction processingInstruction = new XmlProcessingInstruction();

      // The first instruction records that aliases are numbered in base 36.
      processingInstruction.setContent("base=\"36\"");
      processingInstruction.setTarget("xmlc");
      document.getProcessingInstructions().add(processingInstruction);

      CharBuffer sb = new CharBuffer();
      XmlMutableIntMap.EntryList nameEntries = List_sort_XmlMutableIntMap_EntryList.call(nameCounterMap.entries(), (item1, item2) -> this.compareEntries(item1, item2));
      StringMap nameMap = this.nameMap;
      for (int m = 0, n = nameEntries.length(); m < n; ++m)
       {
        XmlMutableIntMap.Entry item = nameEntries.get(m);
        String key = item.getKey();
        // A name is aliased when it is seen more than once, which includes any element with
        // children because visitCounting counts it twice. Names starting with "_" are always
        // aliased, so no original name can be read as an alias such as "_0", and names containing
        // ":" are always aliased too.
        if (item.getValue().getValue() > 1 || StringFunction.startsWith(key, "_") || StringFunction.includes(key, ":"))
         {
          // The alias number is the current map size in base 36: the first alias is "_0", the
          // eleventh "_a" and the thirty-seventh "_10".
          String alias = CharBuffer.join2("_", IntFunction.toString(nameMap.size(), 36));
          nameMap.set(key, alias);
          sb.append(CharBuffer.join5(" ", alias, "=\"", key, "\""));
         }
       }
      XmlMutableIntMap.EntryList textEntries = List_sort_XmlMutableIntMap_EntryList.call(textCounterMap.entries(), (item1, item2) -> this.compareEntries(item1, item2));
      StringMap textMap = this.textMap;
      for (int m = 0, n = textEntries.length(); m < n; ++m)
       {
        XmlMutableIntMap.Entry item = textEntries.get(m);
        String key = item.getKey();
        // Values that occur more than once or start with "$" get "$"-prefixed aliases, but values
        // containing "?>" are skipped, since that sequence would end the instruction that lists
        // them.
        if (item.getValue().getValue() > 1 || StringFunction.startsWith(key, "$"))
         if (! StringFunction.includes(key, "?>"))
          {
           String alias = CharBuffer.join2("$", IntFunction.toString(textMap.size(), 36));
           textMap.set(key, alias);
           // Values are XML-escaped because they are written inside quotes in the definition list.
           sb.append(CharBuffer.join5(" ", alias, "=\"", StringFunction.xmlEscape(key), "\""));
          }
       }
      processingInstruction = new XmlProcessingInstruction();
      // Each definition was appended with a leading space, so trimming removes only the first one.
      processingInstruction.setContent(StringFunction.trim(sb.toString()));
      processingInstruction.setTarget("xmlc-define");
      document.getProcessingInstructions().add(processingInstruction);

      // Renaming runs last, once both alias maps are complete.
      this.visitRenaming(rootElement);
     }

    private final void setDocument(XmlDocument document_)
     { this.document_ = document_; }

    private final void setMyOptions(Options myOptions_)
     { this.myOptions_ = myOptions_; }

    /**
     * Does the same lookup-or-create as nameCounter, but over attribute values.
     */
    private MutableInt textCounter(String text)
     {
      XmlMutableIntMap textCounterMap = this.textCounterMap;
      MutableInt rc = textCounterMap.get(text);
      if (rc != null)
       return rc;
      else
       {
        rc = new MutableInt();
        textCounterMap.set(text, rc);
        return rc;
       }
     }

    private void visitCounting(XmlElement element)
     {
      boolean result;
      boolean hasChildren = element.getChildNodes().length() != 0;
      // An element with children adds 2, so it qualifies for an alias even when it appears only
      // once.
      this.nameCounter(element.getName()).add(hasChildren ? 2 : 1);
      XmlAttributeList attributes = element.getAttributes();
      for (int i = 0, length = attributes.length(); i < length; ++i)
       {
        XmlAttribute attribute = attributes.get(i);
        this.nameCounter(attribute.getName()).add(1);
        this.textCounter(attribute.getValue()).add(1);
       }
      // Collects the kept child nodes; it replaces the element's children at the end, so dropped
      // comments and text leave the tree.
      XmlNodeList childElements = new XmlNodeList();
      // This is true when the element has child elements, and only then is its text treated as
      // mixed and dropped under the dropMixed option.
      result = element.getElements().length() > 0;
      XmlNodeList childNodes = element.getChildNodes();
      for (int i = 0, length = childNodes.length(); i < length; ++i)
       {
        XmlNode childNode = childNodes.get(i);
        if (childNode instanceof XmlComment && this.getMyOptions().getDropComments())
         {
          ; // suppress comments
         }
        else if (childNode instanceof XmlText && this.getMyOptions().getDropMixed() && result)
         {
          ; // suppress mixed text
         }
        else
         {
          if (childNode instanceof XmlElement)
           {
            // Recursion happens during filtering, so every descendant is counted and filtered
            // before this element's list is replaced.
            this.visitCounting((XmlElement) childNode);
           }
          childElements.add(childNode);
         }
       }
      element.setChildNodes(childElements);
     }

    private void visitRenaming(XmlElement element)
     {
      String name = element.getName();
      String newName = nameMap.get(name);
      if (newName != null)
       {
        element.setName(newName);
       }
      StringSet names = new StringSet();
      XmlAttributeList attributes = element.getAttributes();
      for (int i = 0, length = attributes.length(); i < length; ++i)
       {
        String attributeName;
        XmlAttribute attribute = attributes.get(i);
        attributeName = attribute.getName();
        // The set starts empty, so the first attribute is only recorded; from the second on, a
        // name already seen on the same element raises an error.
        if (names.isEmpty())
          names = new StringSet();
        else
         if (names.has(attribute.getName()))
          throw getException(element, CharBuffer.join3("Duplicate attribute ", attribute.getName(), "."));
        names.add(attribute.getName());
        newName = nameMap.get(attributeName);
        if (newName != null)
         {
          attribute.setName(newName);
         }
        // The variable is reused for the attribute value, which is looked up in the value aliases.
        attributeName = attribute.getValue();
        newName = textMap.get(attributeName);
        if (newName != null)
         {
          attribute.setValue(newName);
         }
       }
      // Only element children are visited, while text and comments keep their content.
      XmlElementList elements = element.getElements();
      for (int i = 0, length = elements.length(); i < length; ++i)
       {
        XmlElement child = elements.get(i);
        this.visitRenaming(child);
       }
     }

    /**
     * Sets the options and the document on a new instance, on which compress then calls run.
     */
    private static XmlCompression _new1(Options myOptions, XmlDocument document)
     {
      XmlCompression xmlCompression1 = new XmlCompression();
      xmlCompression1.setMyOptions(myOptions);
      xmlCompression1.setDocument(document);
      return xmlCompression1;
     }

/**
 * These switches are read by visitCounting, and both default to false, so by default no nodes are
 * removed.
 */
public static class Options
 {
  // indicates whether comments are dropped
  private boolean dropComments_ = false;
  public final boolean getDropComments()
   { return this.dropComments_; }

  // indicates whether text in elements that also contain child elements is dropped
  private boolean dropMixed_ = false;
  public final boolean getDropMixed()
   { return this.dropMixed_; }

  public final void setDropComments(boolean dropComments_)
   { this.dropComments_ = dropComments_; }

  public final void setDropMixed(boolean dropMixed_)
   { this.dropMixed_ = dropMixed_; }
 }

   }
