/*
 * Represents one XML element in memory: its name parts, its attributes and its ordered child
 * nodes. The element supports fluent tree building, lookups of children and attributes by local or
 * qualified name, and serialization to text. The attribute and child lists are created lazily, so
 * a null field and an empty list mean the same to every reader here. appendTo recurses through
 * child elements and passes an indent depth, where -1 means compact output. resolveNamespaces
 * walks the tree with one shared prefix map, adds each element's xmlns bindings while its subtree
 * is visited, and restores the map afterwards.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.StringMap;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UndefinedException;

/**
 * Element node whose getType code is 2; comments are 1 and texts are 3, and the traversals below
 * dispatch on these codes.
 */
public class XmlElement extends XmlNode
{
  public XmlElement addAttribute(String _name, String _value)
  {
    // Appends without checking for an existing attribute of the same name, so duplicates are
    // possible; setAttribute replaces instead.
    getAttributes().add(XmlAttribute.withName(_name).andValue(_value));
    return this;
  }

  public XmlElement addAttributeWithQName(XmlName qName, String _value)
  {
    getAttributes().add(XmlAttribute.withQName(qName).andValue(_value));
    return this;
  }

  public XmlElement addChild(XmlNode child)
  {
    getChildNodes().add(child);
    return this;
  }

  public XmlElement addComment(String text)
  {
    // Single-line text with no leading or trailing space is padded on both sides, so "note" is
    // serialized as "<!-- note -->". Multi-line or already spaced text is stored unchanged.
    if (StringFunction.indexOf(text, "\n") == -1 && !StringFunction.startsWith(text, " ") && !StringFunction.endsWith(text, " "))
      text = CharBuffer.join3(" ", text, " ");
    return addChild(XmlComment.withText(text));
  }

  public XmlElement addElement(XmlElement element)
  {
    return addChild(element);
  }

  public XmlElement addElements(XmlElementList elements)
  {
    // Children are appended in list order, and the same element objects are shared rather than
    // copied.
    int n = elements.length();

    for (int i = 0; i < n; i++)
      addChild(elements.get(i));

    return this;
  }

  /**
   * A negative depth makes the loop run zero times, which is how compact mode (-1) suppresses
   * indentation.
   */
  static void addIndent(CharBuffer cb, int depth)
  {
    int i = 0;

    while (i < depth)
    {
      cb.add(' ');
      i++;
    }
  }

  public XmlElement addText(String text)
  {
    // Empty text adds no node, so serialization never sees empty text children. text must be
    // non-null because length() is called on it.
    if (text.length() != 0)
      addChild(XmlText.withText(text));

    return this;
  }

  public void appendTo(CharBuffer result)
  {
    // Depth -1 selects compact output: no indentation and no newlines at any level.
    appendTo(result, -1);
  }

  public void appendTo(CharBuffer result, int indentDepth)
  {
    addIndent(result, indentDepth);
    int indentDepth2;

    // Children indent four spaces deeper than their parent, for example 0, then 4, then 8. In
    // compact mode the depth stays -1 all the way down.
    if (indentDepth < 0)
      indentDepth2 = -1;
    else
      indentDepth2 = indentDepth + 4;

    result.add('<');
    String name = getName();
    result.append(name);
    XmlAttributeList attributes = _attributes;

    // Reads the field directly so that serializing does not allocate an empty list. Values go
    // through writeText, which also escapes double quotes inside the quoted value.
    if (attributes != null)
    {
      int n1 = attributes.length();
      int i1 = 0;

      while (i1 < n1)
      {
        XmlAttribute attribute = attributes.get(i1);
        result.add(' ');
        result.append(attribute.getName());
        result.append("=\"");
        String value = attribute.getValue();
        writeText(result, value);
        result.append("\"");
        ++i1;
      }
    }

    XmlNodeList childNodes = _childNodes;

    // With no children, or an empty list, the element is written self-closing as "<name/>".
    if (childNodes != null && ((XmlNodeList) NullableObject.getValue(childNodes)).length() > 0)
    {
      result.add('>');
      int nChildNodes = childNodes.length();
      int nTextChildren = 0;

      for (int i = 0; i < nChildNodes; i++)
      {
        // 3 = text node
        if (childNodes.get(i).getType() == 3)
          nTextChildren++;
      }

      // The inline path applies only when the sole child is a text node, giving "<a>x</a>" with no
      // line break before the closing tag.
      if (nTextChildren == 1 && childNodes.length() == 1)
      {
        String text = getText();

        // Pretty text in indented mode starts on a new line, is shifted to depth+4 and ends with
        // the closing tag aligned at depth. Because this text bypasses writeText, it is wrapped in
        // CDATA when it contains '<', '>' or '&'.
        if (Any_as_xml_XmlText.cast(childNodes.single()).isPretty() && indentDepth >= 0)
        {
          boolean needCDataTags = StringFunction.indexOfChar(text, '<') != -1 || StringFunction.indexOfChar(text, '>') != -1 || StringFunction.indexOfChar(text, '&') != -1;

          if (needCDataTags)
            result.append("<![CDATA[");

          result.add('\n');
          String shiftedText = XmlPrettyText.shiftRight(text, indentDepth + 4);
          result.append(shiftedText);
          addIndent(result, indentDepth);

          if (needCDataTags)
            result.append("]]>");
        }
        else
            writeText(result, text);

        result.append("</");
        result.append(name);
        result.append(">");
        if (indentDepth >= 0)
          result.add('\n');
        return;
      }

      // From here on the element has several children, or one non-text child, and each child goes
      // on its own line in pretty mode.
      if (indentDepth >= 0)
        result.add('\n');

      int count = childNodes.length();

      for (int i = 0; i < count; i++)
      {
        XmlNode child = childNodes.get(i);

        // Node types: 1 = comment, 2 = element, 3 = text
        switch (child.getType())
        {
          // Comment text is written raw, without escaping.
          case 1: {
            XmlComment comment = Any_as_xml_XmlComment.cast(child);
            addIndent(result, indentDepth2);
            result.append("<!--");
            String comment2 = comment.getText();
            result.append(comment2);
            result.append("-->");
            if (indentDepth2 >= 0)
              result.add('\n');
          }

          break;

          case 2: {
            XmlElement element = Any_as_xml_XmlElement.cast(child);
            // The recursive call writes its own indentation and trailing newline.
            element.appendTo(result, indentDepth2);
          }

          break;

          case 3: {
            String text = Any_as_xml_XmlText.cast(child).getText();
            // In pretty mode, whitespace-only text nodes are dropped because the layout newlines
            // replace them. For example, "\n  " is discarded at depth 4 but kept in compact mode.
            boolean canDiscard = indentDepth2 >= 0 && StringOperator.equal(StringFunction.trim(text), "");

            if (!canDiscard)
            {
              addIndent(result, indentDepth2);
              writeText(result, text);
              if (indentDepth2 >= 0)
                result.add('\n');
            }
          }

          break;

          default:
            // Any node type code other than 1, 2 or 3 aborts serialization.
            throw new UndefinedException();
        }
      }

      // Indents the closing tag to line up with the opening tag.
      if (indentDepth >= 0)
        addIndent(result, indentDepth);

      result.append("</");
      result.append(name);
      result.add('>');
    }
    else
      result.append("/>");

    // This trailing newline applies to both the self-closing and the multi-child cases; the
    // inline-text case has already returned after writing its own newline.
    if (indentDepth >= 0)
      result.add('\n');
  }

  /**
   * Removes comment nodes at this level and recursively in every descendant element, then replaces
   * the child list field with the filtered result.
   */
  public XmlElement dropComments()
  {
    XmlNodeList children = _childNodes;

    if (children != null)
    {
      XmlNodeList newChildNodes = children.filter(x -> !(x instanceof XmlComment));
      int n = newChildNodes.length();

      for (int i1 = 0; i1 < n; i1++)
      {
        XmlNode child = newChildNodes.get(i1);

        if (child instanceof XmlElement)
          ((XmlElement)child).dropComments();
      }

      _childNodes = newChildNodes;
    }

    return this;
  }

  /**
   * Matches either the local name or the full qualified name. So "x" finds both "x" and "p:x",
   * while "p:x" finds only the prefixed form.
   */
  public XmlElementList elementsNamed(String _name)
  {
    XmlElementList result = new XmlElementList();
    XmlNodeList childNodes = _childNodes;

    if (childNodes != null)
    {
      int n = childNodes.length();

      for (int i = 0; i < n; i++)
      {
        XmlNode child = childNodes.get(i);

        if (child.getType() == 2)
        {
          XmlElement element = Any_as_xml_XmlElement.cast(child);

          if (StringOperator.equal(element.getLocalName(), _name) || StringOperator.equal(element.getName(), _name))
            result.add(element);
        }
      }
    }

    return result;
  }

  /**
   * Produces a prefix such as "f.xml:12 ", or "<xml>:12 " when no source file is set. Line number
   * 0 is treated as unknown and yields an empty prefix.
   */
  private String errorSourceInfoPrefix()
  {
    int lineNumber = getLineNumber();
    return lineNumber != 0 ? CharBuffer.join2(CharBuffer.join3(StringDefault.ifNull(getSourceFile(), "<xml>"), ":", IntFunction.toString(lineNumber)), " ") : "";
  }

  /**
   * Returns the value of the first attribute whose local or qualified name equals _name, or null
   * when none matches.
   */
  public String getAttribute(String _name)
  {
    XmlAttributeList attributes = _attributes;

    if (attributes != null)
    {
      int n = attributes.length();

      for (int i = 0; i < n; i++)
      {
        XmlAttribute attribute = attributes.get(i);
        if (StringOperator.equal(attribute.getLocalName(), _name))
            return attribute.getValue();
        if (StringOperator.equal(attribute.getName(), _name))
            return attribute.getValue();
      }
    }

    return null;
  }

  /**
   * After this call the field is non-null even if nothing is added. An empty list serializes no
   * attributes.
   */
  public XmlAttributeList getAttributes()
  {
    XmlAttributeList result = _attributes;

    if (result == null)
    {
      result = new XmlAttributeList();
      _attributes = result;
    }

    return result;
  }

  /**
   * An empty list created here still serializes as self-closing, because appendTo checks the
   * length.
   */
  public XmlNodeList getChildNodes()
  {
    XmlNodeList result = _childNodes;

    if (result == null)
    {
      result = new XmlNodeList();
      _childNodes = result;
    }

    return result;
  }

  public XmlCommentList getComments()
  {
    XmlCommentList result = new XmlCommentList();
    XmlNodeList childNodes = _childNodes;

    if (childNodes != null)
    {
      int n = childNodes.length();

      for (int i = 0; i < n; i++)
      {
        XmlNode child = childNodes.get(i);

        if (child.getType() == 1)
        {
          XmlComment comment = Any_as_xml_XmlComment.cast(child);
          result.add(comment);
        }
      }
    }

    return result;
  }

  /**
   * Returns the first child element matching by local or qualified name, or null. Text and comment
   * children are skipped.
   */
  public XmlElement getElement(String _name)
  {
    XmlNodeList childNodes = _childNodes;

    if (childNodes != null)
    {
      int n = childNodes.length();

      for (int i = 0; i < n; i++)
      {
        XmlNode child = childNodes.get(i);

        if (child.getType() == 2)
        {
          XmlElement element = Any_as_xml_XmlElement.cast(child);

          if (StringOperator.equal(element.getLocalName(), _name))
            return element;
          if (StringOperator.equal(element.getName(), _name))
            return element;
        }
      }
    }

    return null;
  }

  public XmlElementList getElements()
  {
    XmlElementList result = new XmlElementList();
    XmlNodeList childNodes = _childNodes;

    if (childNodes != null)
    {
      int n = childNodes.length();

      for (int i = 0; i < n; i++)
      {
        XmlNode child = childNodes.get(i);

        if (child.getType() == 2)
          result.add(Any_as_xml_XmlElement.cast(child));
      }
    }

    return result;
  }

  public final int getLineNumber()
  {
    return lineNumber_;
  }

  public final String getLocalName()
  {
    return localName_;
  }

  public final String getName()
  {
    return name_;
  }

  public final String getNamespaceURI()
  {
    return namespaceURI_;
  }

  public final String getPrefix()
  {
    return prefix_;
  }

  /**
   * Failure message example: "f.xml:7 Missing required attribute 'id' in element 'e'."
   */
  public String getRequiredAttribute(String _name)
  {
    String result = getAttribute(_name);

    if (result == null)
    {
      String message = CharBuffer.join6(errorSourceInfoPrefix(), "Missing required attribute '", _name, "' in element '", getName(), "'.");
      throw XmlException.withMessage(message);
    }

    return result;
  }

  public XmlElement getRequiredElement(String _name)
  {
    XmlElement result = getElement(_name);

    if (result == null)
    {
      String message = CharBuffer.join6(errorSourceInfoPrefix(), "Missing required element '", _name, "' in element '", getName(), "'.");
      throw XmlException.withMessage(message);
    }

    return result;
  }

  public final String getSourceFile()
  {
    return sourceFile_;
  }

  /**
   * Concatenates only direct text children in order; text inside nested elements is not included.
   * Returns "" when there are none.
   */
  public String getText()
  {
    CharBuffer s = new CharBuffer();
    XmlNodeList childNodes = _childNodes;

    if (childNodes != null)
    {
      int n = childNodes.length();

      for (int i = 0; i < n; i++)
      {
        XmlNode child = childNodes.get(i);

        if (child.getType() == 3)
        {
          XmlText text = Any_as_xml_XmlText.cast(child);
          s.append(text.getText());
        }
      }
    }

    return s.toString();
  }

  public boolean hasAttribute(String name)
  {
    return hasAttribute(name, null);
  }

  /**
   * A null _value accepts any value. Otherwise a name match whose value fails
   * NullableString.hasValue does not end the search, and later attributes are still checked.
   */
  public boolean hasAttribute(String _name, String _value)
  {
    XmlAttributeList attributes = _attributes;

    if (attributes != null)
    {
      int n = attributes.length();

      for (int i = 0; i < n; i++)
      {
        XmlAttribute attribute = attributes.get(i);

        if (StringOperator.equal(attribute.getLocalName(), _name) || StringOperator.equal(attribute.getName(), _name))
        {
          if (_value != null)
          {
            if (NullableString.hasValue(_value, attribute.getValue()))
              return true;
          }
          else
            return true;
        }
      }
    }

    return false;
  }

  final boolean hasElements()
  {
    return hasElements_;
  }

  public boolean hasPrefix()
  {
    return getPrefix() != null;
  }

  final boolean isEmpty()
  {
    return isEmpty_;
  }

  /**
   * Parses with the mixed flag false; the one-argument parseMixed passes true.
   */
  public static XmlElement parse(String text)
  {
    return XmlParser.static_parseElement(CharStream.fromString(text), false);
  }

  public static XmlElement parseMixed(String text)
  {
    return parseMixed(text, true);
  }

  public static XmlElement parseMixed(String text, boolean mixed)
  {
    return XmlParser.static_parseElement(CharStream.fromString(text), mixed);
  }

  /**
   * Removes every match, not just the first. After removeAt, i and n are stepped back so the entry
   * shifted into slot i is examined. For example, removing "a" from [a, a, b] leaves [b].
   */
  public void removeAttribute(String _name)
  {
    XmlAttributeList attributes = _attributes;

    if (attributes != null)
    {
      int n = attributes.length();
      int i = 0;

      while (i < n)
      {
        XmlAttribute attribute = attributes.get(i);
        if (StringOperator.equal(attribute.getLocalName(), _name) || StringOperator.equal(attribute.getName(), _name))
        {
          attributes.removeAt(i);
          --i;
          --n;
        }
        ++i;
      }
    }
  }

  /**
   * namespaces is shared across the whole recursion. This element's prefix bindings are added
   * before its attributes, its own name and its children are resolved, and they are undone at the
   * end.
   */
  private void resolve(StringMap namespaces, String defaultNamespaceURI)
  {
    String localDefaultNamespaceURI = defaultNamespaceURI;
    StringMap shadowed = null;
    XmlAttributeList attributes = _attributes;

    if (attributes != null)
    {
      // Process namespace declarations. Malformed xmlns or xmlns:* names are ignored.
      int nAttributes = attributes.length();

      for (int i = 0; i < nAttributes; i++)
      {
        XmlAttribute attribute = attributes.get(i);
        String qualName = attribute.getName();
        // Only "xmlns" (default namespace) and "xmlns:p" with a non-empty p count as declarations.
        // "xmlns:" alone, or a name such as "xmlnsx", is ignored here.
        if (StringFunction.startsWith(qualName, "xmlns"))
        {
          String namespaceURI = attribute.getValue();
          int lQualName = qualName.length();
          if (lQualName == 5)
            localDefaultNamespaceURI = namespaceURI;
          else if (lQualName > 6 && qualName.charAt(5) == ':')
          {
            String namespacePrefix = StringFunction.substring(qualName, 6);
            if (shadowed == null)
              shadowed = new StringMap();
            // Saves the outer binding, with "" standing for unbound, so the restore step can tell
            // whether to set the old value back or remove the prefix.
            shadowed.set(namespacePrefix, StringDefault.emptyIfNull(namespaces.get(namespacePrefix)));
            namespaces.set(namespacePrefix, namespaceURI);
          }
        }
      }

      // Assign namespace URIs to the attributes of this element
      for (int i = 0; i < nAttributes; i++)
      {
        XmlAttribute attribute = attributes.get(i);
        String qualName = attribute.getName();
        if (StringFunction.startsWith(qualName, "xmlns"))
        {
          int lQualName = qualName.length();
          // Declaration attributes themselves get no namespace URI.
          if (lQualName == 5 || lQualName > 6 && qualName.charAt(5) == ':')
          {
            attribute.setNamespaceURI(null);
            continue;
          }
        }
        // Unprefixed attributes get a null URI rather than the default namespace. A prefix with no
        // binding throws an XmlException.
        String prefix = attribute.getPrefix();
        if (prefix != null)
        {
          String namespaceURI = namespaces.get(prefix);
          if (namespaceURI == null)
          {
            String message = CharBuffer.join6(errorSourceInfoPrefix(), "Qualified attribute '", attribute.getName(), "' is invalid because the namespace prefix '", prefix, "' is not bound.");
            throw XmlException.withMessage(message);
          }
          else
            attribute.setNamespaceURI(namespaceURI);
        }
        else
          attribute.setNamespaceURI(null);
      }
    }

    // Resolve and associate a namespace with this element
    String prefix = getPrefix();
    // A prefixed element needs a bound prefix. An unprefixed element takes the nearest default,
    // which is null at the root unless declared.
    if (prefix != null)
    {
      String namespaceURI = namespaces.get(prefix);
      if (namespaceURI == null)
      {
        String message = CharBuffer.join6(errorSourceInfoPrefix(), "Qualified element '", getName(), "' is invalid because the namespace prefix '", prefix, "' is not bound.");
        throw XmlException.withMessage(message);
      }
      else
        setNamespaceURI(namespaceURI);
    }
    else
      setNamespaceURI(localDefaultNamespaceURI);

    XmlNodeList childNodes = _childNodes;

    if (childNodes != null)
    {
      int nChildren = childNodes.length();

      for (int i = 0; i < nChildren; i++)
      {
        XmlNode node = childNodes.get(i);

        if (node instanceof XmlElement)
          ((XmlElement)node).resolve(namespaces, localDefaultNamespaceURI);
      }
    }

    // Restoring after the children keeps this element's declarations out of its siblings'
    // subtrees. The "" marker removes the prefix again.
    if (shadowed != null)
    {
      StringMap.EntryList nsEntries = shadowed.entries();
      int n = nsEntries.length();

      for (int i = 0; i < n; i++)
      {
        StringMap.Entry entry = nsEntries.get(i);
        String prefix2 = entry.getKey();
        String shadowedNamespaceURI = entry.getValue();
        if (shadowedNamespaceURI.length() == 0)
          Ignore.valueOf_boolean(namespaces.remove(prefix2));
        else
          namespaces.set(prefix2, shadowedNamespaceURI);
      }
    }
  }

  public void resolveNamespaces()
  {
    StringMap namespaces = new StringMap();
    // The "xml" prefix is bound in advance, and the root starts with no default namespace.
    namespaces.set("xml", "http://www.w3.org/XML/1998/namespace");
    resolve(namespaces, null);
  }

  /**
   * Unlike getAttribute, this matches only the full qualified name. It overwrites the first match,
   * or appends when there is none.
   */
  public XmlElement setAttribute(String _name, String _value)
  {
    XmlAttributeList attributes = getAttributes();
    int n = attributes.length();

    for (int i = 0; i < n; i++)
    {
      XmlAttribute attribute = attributes.get(i);
      if (StringOperator.equal(attribute.getName(), _name))
      {
        attribute.setValue(_value);
        return this;
      }
    }

    addAttribute(_name, _value);
    return this;
  }

  public XmlElement setAttributeWithQName(XmlName qName, String _value)
  {
    XmlAttributeList attributes = getAttributes();
    int n = attributes.length();

    for (int i = 0; i < n; i++)
    {
      XmlAttribute attribute = attributes.get(i);
      // Compares against qName.getFullName(), matching setAttribute's rule.
      if (StringOperator.equal(attribute.getName(), qName.getFullName()))
      {
        attribute.setValue(_value);
        return this;
      }
    }

    addAttributeWithQName(qName, _value);
    return this;
  }

  /**
   * Replaces the list reference; null is allowed and makes getAttributes create a fresh list on
   * its next call.
   */
  public void setAttributes(XmlAttributeList attributes)
  {
    _attributes = attributes;
  }

  /**
   * Replaces the list reference; null is allowed and makes getChildNodes create a fresh list on
   * its next call.
   */
  public void setChildNodes(XmlNodeList childNodes)
  {
    _childNodes = childNodes;
  }

  final void setElements(boolean hasElements)
  {
    hasElements_ = hasElements;
  }

  final void setEmpty(boolean isEmpty)
  {
    isEmpty_ = isEmpty;
  }

  public final void setLineNumber(int lineNumber)
  {
    lineNumber_ = lineNumber;
  }

  public final void setLocalName(String localName)
  {
    localName_ = localName;
  }

  public final void setName(String name)
  {
    name_ = name;
  }

  public final void setNamespaceURI(String namespaceURI)
  {
    namespaceURI_ = namespaceURI;
  }

  public final void setPrefix(String prefix)
  {
    prefix_ = prefix;
  }

  public final void setSourceFile(String sourceFile)
  {
    sourceFile_ = sourceFile;
  }

  @Override
  public String toString()
  {
    // Uses the compact form, with no indentation or newlines.
    CharBuffer result = new CharBuffer();
    appendTo(result);
    return result.toString();
  }

  /**
   * The element's name parts come from XmlName.parse via withQName.
   */
  public static XmlElement withName(String qName)
  {
    return withQName(XmlName.parse(qName));
  }

  public static XmlElement withQName(XmlName qName)
  {
    // The namespace URI stays null until resolveNamespaces runs.
    return createElement(qName.getLocalName(), qName.getPrefix(), qName.getFullName());
  }

  private void writeText(CharBuffer r, String text)
  {
    // Encodes special XML characters in text and attribute values.
    int count = text.length();

    for (int i = 0; i < count; i++)
    {
      char c = text.charAt(i);

      switch (c)
      {
        case '<':
          r.append("&lt;");
          break;
        case '>':
          r.append("&gt;");
          break;
        case '&':
          r.append("&amp;");
          break;
        case '"':
          r.append("&quot;");
          break;
        default:
          // Characters above 63 skip the control check. Only U+FFFE and U+FFFF exceed 65533 and
          // get replaced.
          if (c > 63)
          {
            if (c > 65533)
              c = 65533;
          }
          else if (c < '\u0020')
          {
            if (c != '\t' && c != '\r' && c != '\n')
              c = 65533;
          }
          else
          {
            // Covers characters from space up to 63 except the escaped ones; they are copied and
            // the loop continues directly.
            r.add(c);
            continue;
          }
          r.add(c);
          break;
      }
    }
  }

  private static XmlElement createElement(String aName, String thePrefix, String fullName)
  {
    XmlElement result = new XmlElement();
    result.setLocalName(aName);
    result.setPrefix(thePrefix);
    result.setName(fullName);
    return result;
  }

  private XmlAttributeList _attributes;
  private XmlNodeList _childNodes;
  private String namespaceURI_;
  private String prefix_;
  private String sourceFile_;
  private boolean isEmpty_ = false;
  private boolean hasElements_ = false;
  /**
   * The name fields start as "" rather than null, so getName is non-null for an element built with
   * new.
   */
  private String name_ = "";
  private String localName_ = "";
  /**
   * 0 means no known source line, and errorSourceInfoPrefix then returns "".
   */
  private int lineNumber_ = 0;

  /**
   * The fixed code 2 is what the type switches in appendTo and the lookups use to recognize
   * elements.
   */
  @Override
  public int getType()
  {
    // 2 = element node
    return 2;
  }
}
