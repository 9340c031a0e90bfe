package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.StringSet;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CharFunction;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.NullableInt;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.SchemaFormat;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringOperator;

/**
  Represents methods and properties related to a XML parser.
*/
public class XmlParser {
  private static final String EXPECTED_ROOT = "Expected root element.";
  private CharBuffer buffer = new CharBuffer();
  private XmlNameList definedNames = XmlNameList.empty;
  private StringList definedTexts = StringList.empty;
  private boolean elementOnly = false;
  private boolean enableDuplicateCheck = true;
  private boolean hasRoot = false;
  private int line = 1;
  private boolean mixed = true;
  private CharStream stream = CharStream.empty;
  private int xmlcBase = 0;
  /**
    Whether an xmlc-define instruction is being processed.
  */
  private boolean xmlcDefine = false;
  /**
    Initializes a new instance of XmlParser.
  */
  private XmlParser() {
    super();
  }
  private void addDefinedName() {
    int id = readCompressionID();
    XmlNameList names = definedNames;
    int def = names.length();
    if (id != def) {
      throw getException(CharBuffer.join2(CharBuffer.join3(CharBuffer.join2("Expected definition of _", IntFunction.toString(def)), ", found _", IntFunction.toString(id)), "."));
    }
    expectNext('=', false);
    expectNext('"', false);
    XmlName name = (XmlName) NullableObject.getValue(readQName("name definition", true, false));
    expectNext('"', false);
    if (def == 0) {
      names = new XmlNameList();
      definedNames = names;
    }
    names.add(name);
  }
  private void addDefinedText() {
    int id = readCompressionID();
    StringList texts = definedTexts;
    int def = texts.length();
    if (id != def) {
      throw getException(CharBuffer.join2(CharBuffer.join3(CharBuffer.join2("Expected definition of $", IntFunction.toString(def)), ", found $", IntFunction.toString(id)), "."));
    }
    expectNext('=', false);
    String s = readValue();
    if (def == 0) {
      texts = new StringList();
      definedTexts = texts;
    }
    texts.add(s);
  }
  private void expectNext(char ch, boolean skipSpace) {
    char c;
    do {
      c = read();
    } while (c <= ' ' && skipSpace);
    if (c != ch) {
      unread(c);
      throw getException(CharBuffer.join2(CharBuffer.join3(CharBuffer.join2("Found '", CharFunction.toString(c)), "' while expecting '", CharFunction.toString(ch)), "'."));
    }
  }
  /**
    Represents the \"xml\" declaration for the document.
  */
  private String declaration_;
  /**
    Represents the \"xml\" declaration for the document.
  */
  public final String getDeclaration() {
    return declaration_;
  }
  private XmlException getException(String s) {
    return XmlException.withMessage(CharBuffer.join3(CharBuffer.join3(StringDefault.ifNull(stream.getFileName(), "xml"), ":", IntFunction.toString(line)), " ", s));
  }
  private Options myOptions_;
  private final Options getMyOptions() {
    return (Options) CheckProperty.isDefined(this, "myOptions", myOptions_);
  }
  private XmlElement rootElement_;
  /**
    Represents the root element.
  */
  public final XmlElement getRootElement() {
    return (XmlElement) CheckProperty.isDefined(this, "rootElement", rootElement_);
  }
  /**
    Gets the next child (which may be an element or some other node type) of a parent.
  */
  public XmlNode nextChild(XmlElement parent, boolean descend) {
    // A self-closing parent has no content or end tag to read, so it yields no children at all.
    if (parent.isEmpty()) {
      return null;
    }
    // Text accumulates in the shared buffer across loop iterations until a comment, end tag or
    // child element flushes it onto the parent.
    CharBuffer buffer = this.buffer;
    while (true) {
      char ch = read();
      if (ch == '<') {
        if (readMatch('?', false)) {
          XmlProcessingInstruction pi = readXmlPI();
          if (pi == null) {
            continue;
          }
          if (StringOperator.equal(pi.getTarget(), "xml")) {
            if (elementOnly) {
              throw getException("Unexpected xml declaration (parsing element only).");
            }
            if (getDeclaration() != null) {
              throw getException("Unexpected xml declaration (already seen one of these).");
            }
            if (hasRoot) {
              throw getException("Unexpected xml declaration (already seen root element).");
            }
            setDeclaration(pi.toString());
          }
          else {
            parent.getChildNodes().add(pi);
          }
        }
        else if (readMatch('!', false)) {
          // In any case it begins with a "!". It is either a comment that will begin with "--" or a CDATA section.
          if (readMatch('-', false)) {
            expectNext('-', false);
            // Pending text is flushed before the comment, because readComment clears the shared
            // buffer.
            if (buffer.getLength() != 0) {
              parent.addText(buffer.toString());
              buffer.clear();
            }
            XmlComment comment = XmlComment.withText(readComment());
            buffer.clear();
            return comment;
          }
          else if (readMatch('[', false)) {
            // This is a CDATA (character data) section
            // This has a fixed sequence of characters.
            expectNext('C', false);
            expectNext('D', false);
            expectNext('A', false);
            expectNext('T', false);
            expectNext('A', false);
            expectNext('[', false);
            // CDATA content is appended to the pending text buffer as is, with no entity decoding,
            // so it merges with surrounding text.
            readCData();
          }
          else {
            throw getException("Expected CDATA section or XML comment.");
          }
        }
        else if (readMatch('/', true)) {
          if (buffer.getLength() != 0) {
            // In non-mixed mode, text is still kept for an element that has no child elements, so
            // leaf values survive while whitespace between children is dropped.
            if (mixed || !(parent.hasElements())) {
              parent.addText(buffer.toString());
            }
          }
          String end = ((XmlName) NullableObject.getValue(readQName("element", true, false))).getFullName();
          expectNext('>', true);
          // End tags are compared by full prefixed name, so "<a:x>" closed by "</b:x>" fails even
          // if both prefixes map to one namespace.
          if (StringOperator.notEqual(end, parent.getName())) {
            throw getException(CharBuffer.join5("End tag </", end, "> does not match start tag <", parent.getName(), ">."));
          }
          buffer.clear();
          return null;
        }
        else {
          if (buffer.getLength() != 0) {
            // Text before a child element is kept only in mixed mode, but the buffer is always
            // cleared.
            if (mixed) {
              parent.addText(buffer.toString());
            }
            buffer.clear();
          }
          // The '<' is pushed back because nextElement expects to read it itself.
          unread('<');
          parent.setElements(true);
          XmlElement elem;
          if (descend) {
            elem = parseElement();
          }
          else {
            elem = nextElement();
          }
          buffer.clear();
          return elem;
        }
      }
      else if (ch == '&') {
        // The '&' is pushed back because readXChar reads it again to decide whether an entity
        // follows.
        unread(ch);
        buffer.add(readXChar());
      }
      else {
        buffer.add(ch);
      }
    }
  }
  /**
    Finds the next child (under a parent) that is an element.
  */
  public XmlElement nextChildElement(XmlElement parent, boolean descend) {
    while (true) {
      XmlNode node = nextChild(parent, descend);
      if (node == null) {
        return null;
      }
      // Comments and processing instructions are skipped until an element or the parent's end is
      // reached.
      if ((node instanceof XmlElement)) {
        return (XmlElement)node;
      }
    }
  }
  /**
    Reads the next XmlElement from the buffer.
  */
  public XmlElement nextElement() {
    char ch;
    do {
      ch = read();
    } while (ch <= ' ');
    if (ch != '<') {
      throw getException("Expected xml element.");
    }
    XmlName name = (XmlName) NullableObject.getValue(readQName("element", true, false));
    int ln = line;
    XmlElement elem;
    elem = XmlElement.withQName(name);
    elem.setSourceFile(stream.getFileName());
    elem.setLineNumber(ln);
    StringSet attrNames = StringSet.empty;
    while (true) {
      XmlName attr = readQName("attribute", false, true);
      if (attr == null) {
        break;
      }
      XmlName q = (XmlName) NullableObject.getValue(attr);
      expectNext('=', true);
      String value = readValue();
      // The set is created lazily on the first attribute, so the first name needs no lookup; names
      // are compared by full prefixed text.
      if (enableDuplicateCheck) {
        if (attrNames.isEmpty()) {
          attrNames = new StringSet();
        }
        else if (attrNames.has(q.getFullName())) {
          throw getException(CharBuffer.join2(CharBuffer.join2("Duplicate attribute ", ObjectFunction.toString(q)), "."));
        }
        attrNames.add(q.getFullName());
      }
      elem.addAttributeWithQName(q, value);
    }
    // Whitespace is allowed before "/>" or ">", but not between '/' and '>'.
    if (readMatch('/', true)) {
      expectNext('>', false);
      elem.setEmpty(true);
    }
    else {
      expectNext('>', true);
    }
    buffer.clear();
    return elem;
  }
  /**
    Creates an XmlDocument by parsing a sequence of characters.
  */
  public static XmlDocument parseDocument(CharStream characters) {
    return parseDocument(characters, false, new Options());
  }
  /**
    Creates an XmlDocument by parsing a sequence of characters.
  */
  public static XmlDocument parseDocument(CharStream characters, boolean mixed) {
    // Returns null at the matching end tag, so a false descend hands back only the child's start
    // tag and the caller must read or skip its content itself.
    return parseDocument(characters, mixed, new Options());
  }
  /**
    Creates an XmlDocument by parsing a sequence of characters.
  */
  public static XmlDocument parseDocument(CharStream characters, boolean mixed, Options options) {
    // The stream is wrapped with undo support because the parser pushes characters back
    // throughout.
    characters = characters.withUndo();
    skipBOM(characters);
    XmlParser s = createParser(options, characters, mixed, !(options.getNoDuplicateCheck()));
    // A blank parent lets the top level be scanned like element content, so the xml declaration,
    // comments and instructions before the root are handled.
    XmlElement root = s.nextChildElement(new XmlElement(), false);
    if (root == null) {
      throw s.getException(EXPECTED_ROOT);
    }
    s.setRootElement(root);
    s.hasRoot = true;
    s.readChildren(root);
    return createDocument(s.xmlcBase != 0, root, s.getDeclaration(), characters.getFileName());
  }
  /**
    Reads an xml element. This method assumes the next text being read is a single XmlElement, and will read until the end.
    If the series of tokens does not fit this format (possibly with white space, comments and "xml" declaration), then this method will throw an exception.
  */
  public XmlElement parseElement() {
    XmlElement elem = nextElement();
    readChildren(elem);
    return elem;
  }
  private char read() {
    int c = stream.readChar();
    if (c == -1) {
      throw getException("Unexpected end of xml.");
    }
    if (c == '\n') {
      ++line;
    }
    // End of input is an error here, so every caller may assume a real character comes back.
    return (char)(c & 0xFFFF);
  }
  private void readCData() {
    CharBuffer buffer = this.buffer;
    while (true) {
      char ch = read();
      // "]]" not followed by '>' keeps the first ']' and pushes back the second, so "]]]>" ends
      // correctly with one ']' kept.
      if (ch == ']' && readMatch(']', false)) {
        if (readMatch('>', false)) {
          break;
        }
        unread(']');
      }
      buffer.add(ch);
    }
  }
  /**
    Reads the child elements and text into the parent.
  */
  public void readChildren(XmlElement parent) {
    if (parent.isEmpty()) {
      return;
    }
    while (true) {
      XmlNode child = nextChild(parent, true);
      if (child == null) {
        break;
      }
      parent.addChild((XmlNode) NullableObject.getValue(child));
    }
  }
  private String readComment() {
    CharBuffer buffer = this.buffer;
    buffer.clear();
    while (true) {
      char ch = read();
      // As in readCData, "--" not followed by '>' keeps one '-' and retries with the other.
      if (ch == '-' && readMatch('-', false)) {
        if (readMatch('>', false)) {
          return buffer.toString();
        }
        unread('-');
      }
      buffer.add(ch);
    }
  }
  /**
   * Digits and letters give 0 to 35, e.g. with base 36 "1z" is 1*36+35 = 71. A digit at or above
   * the base is not rejected, and no characters yields 0.
   */
  private int readCompressionID() {
    int base = xmlcBase;
    int value = 0;
    while (true) {
      int ch = read();
      if (CharFunction.isDigit((char)(ch))) {
        ch -= '0';
        // Digit
      }
      else if (ch >= 'A' && ch <= 'Z') {
        ch += (10 - 'A');
        // Uppercase
      }
      else if (ch >= 'a' && ch <= 'z') {
        ch += (10 - 'a');
        // Lowercase
      }
      else {
        unread((char)(ch));
        return value;
      }
      // Large values can overflow int and go negative, which the range checks of the callers then
      // reject.
      value = (value * base) + ch;
    }
  }
  private boolean readMatch(char ch, boolean skipSpace) {
    char c;
    do {
      c = read();
    } while (c <= ' ' && skipSpace);
    if (c == ch) {
      return true;
    }
    unread(c);
    return false;
  }
  private XmlName readQName(String kind, boolean required, boolean attr) {
    // In compressed mode a name written as "_" plus an id is replaced by a previously defined
    // name.
    if (xmlcBase != 0) {
      char ch = read();
      while (ch == ' ' && attr) {
        ch = read();
      }
      if (ch == '_') {
        int id = readCompressionID();
        XmlNameList names = definedNames;
        // Ids must refer to names already defined, in order from 0.
        if (id < 0 || id >= names.length()) {
          throw getException(CharBuffer.join2(CharBuffer.join2("Undefined compression identifier _", IntFunction.toString(id)), "."));
        }
        return names.get(id);
      }
      unread(ch);
    }
    CharBuffer buffer = this.buffer;
    buffer.clear();
    int colon = -1;
    while (true) {
      char ch = read();
      // Only characters below 'A' are examined; letters, '_' and all non-ASCII characters are
      // accepted as name characters without checks.
      if (ch < 'A') {
        if (ch >= '0' && ch <= '9') {
          buffer.add(ch);
        }
        else if (ch <= ' ' && attr && buffer.getLength() == 0) {
          // Skip initial whitespace (attr)
        }
        else if (ch <= ' ' || ch == '=' || ch == '/' || ch == '>' || ch == '?' || ch == '"' || ch == '\'') {
          unread(ch);
          if (buffer.getLength() == 0) {
            if (required) {
              throw getException(CharBuffer.join3("Expected ", kind, " name."));
            }
            return null;
          }
          else {
            String n = buffer.toString();
            if (colon == -1) {
              XmlName name = new XmlName();
              name.setParts(null, n, n);
              return name;
            }
            else {
              XmlName name = new XmlName();
              // The prefix runs up to the last colon seen, the local name after it, e.g. "a:b"
              // gives prefix "a" and local name "b".
              name.setParts(buffer.getRange(0, colon), buffer.getRange(colon + 1, buffer.getLength()), n);
              return name;
            }
          }
        }
        else {
          if (ch == ':') {
            colon = buffer.getLength();
          }
          buffer.add(ch);
        }
      }
      else {
        buffer.add(ch);
      }
    }
  }
  private String readValue() {
    while (true) {
      char ch = read();
      if (ch == '"' || ch == '\'') {
        char end = ch;
        if (xmlcBase != 0) {
          ch = read();
          // Inside xmlc-define, "$" is not expanded, so a defined text may itself start with '$'.
          if (ch == '$' && !xmlcDefine) {
            int id = readCompressionID();
            StringList texts = definedTexts;
            if (id < 0 || id >= texts.length()) {
              throw getException(CharBuffer.join2(CharBuffer.join2("Undefined compression identifier $", IntFunction.toString(id)), "."));
            }
            expectNext(end,false);
            return texts.get(id);
          }
          unread(ch);
        }
        CharBuffer buffer = this.buffer;
        buffer.clear();
        while (true) {
          ch = read();
          if (ch == end) {
            return buffer.toString();
          }
          if (ch == '&') {
            unread(ch);
            buffer.add(readXChar());
          }
          else {
            buffer.add(ch);
          }
        }
      }
      // Whitespace before the opening quote is skipped; any other character is an error.
      if (ch > ' ') {
        throw getException(CharBuffer.join2(CharBuffer.join2("Expected single quote or double quote to begin attribute value, found '", CharFunction.toString(ch)), "'."));
      }
    }
  }
  private char readXChar() {
    char ch = read();
    // A character other than '&' is returned unchanged, so callers may route any character here.
    if (ch == '&') {
      ch = read();
      // After "&a", an 'm' means "&amp;", and anything else must spell "&apos;".
      if (ch == 'a') {
        if (readMatch('m', false)) {
          expectNext('p', false);
          expectNext(';', false);
          ch = '&';
        }
        else {
          expectNext('p', false);
          expectNext('o', false);
          expectNext('s', false);
          expectNext(';', false);
          ch = '\'';
        }
      }
      else if (ch == 'l') {
        expectNext('t', false);
        expectNext(';', false);
        ch = '<';
      }
      else if (ch == 'g') {
        expectNext('t', false);
        expectNext(';', false);
        ch = '>';
      }
      else if (ch == 'q') {
        expectNext('u', false);
        expectNext('o', false);
        expectNext('t', false);
        expectNext(';', false);
        ch = '"';
      }
      else if (ch == '#') {
        ch = readXHash();
      }
      else {
        throw getException("Invalid xml character escape.");
      }
    }
    return ch;
  }
  private char readXHash() {
    int i = 0;
    boolean hex;
    if (readMatch('x', false)) {
      hex = true;
    }
    else {
      hex = false;
    }
    while (true) {
      int ch = read();
      if ((ch >= '0' && ch <= '9')) {
        ch -= '0';
        // Digit
      }
      else if (ch >= 'a' && ch <= 'f' && hex) {
        ch += 10 - 'a';
        // Lowercase hex
      }
      else if (ch >= 'A' && ch <= 'F' && hex) {
        ch += 10 - 'A';
        // Uppercase hex
      }
      else if (ch == ';') {
        break;
        // Semicolon
      }
      else {
        throw getException(CharBuffer.join2(CharBuffer.join2("Unexpected character '", CharFunction.toString((char)(ch))), "' in xml character entity."));
      }
      // The range check runs after each digit, so a long value fails before int overflow can
      // occur.
      i = (hex ? (16) : (10)) * i + ch;
      if (i > 0x10FFFF) {
        throw getException("Illegal value in xml character entity.");
      }
    }
    // Code points above the BMP become a surrogate pair: the high half goes straight into the
    // shared buffer and the low half is returned. For example, 0x1F600 minus 0x10000 is 0xF600,
    // giving 0xD83D and then 0xDE00.
    if (i >= 0x10000) {
      // Surrogate pair
      i -= 0x10000;
      buffer.add((char)(((i / 0x400) + 0xD800) & 0xFFFF));
      i = (i % 0x400) + 0xDC00;
    }
    return (char)(i & 0xFFFF);
  }
  private XmlProcessingInstruction readXmlPI() {
    String target = ((XmlName) NullableObject.getValue(readQName("target", true, false))).getLocalName();
    if (getMyOptions().getDecompress()) {
      if (StringOperator.equal(target, "xmlc")) {
        // The default base is 36, counting the ten digits and 26 letters.
        xmlcBase = 'Z' - 'A' + 10 + 1;
        // Digits and letters.
        if (readQName("base", false, true) != null) {
          expectNext('=', false);
          Integer base = SchemaFormat.parseInt(readValue());
          if (base != null) {
            int b = NullableInt.getValue(base);
            // Bases run from 10 to 36, the range that digits plus one letter case can represent.
            if (b < 10 || b > 36) {
              throw getException(CharBuffer.join2(CharBuffer.join2("Invalid xmlc base=\"", IntFunction.toString(b)), "\" (expected 10 to 36)."));
            }
            xmlcBase = b;
          }
        }
        // Compression instructions are consumed here and produce no node; nextChild skips null
        // results.
        return null;
      }
      // Definitions are honored only after an xmlc instruction has set a base.
      if (StringOperator.equal(target, "xmlc-define") && xmlcBase != 0) {
        xmlcDefine = true;
        char ch;
        while (true) {
          ch = read();
          if (ch == '_') {
            addDefinedName();
          }
          else if (ch == '$') {
            addDefinedText();
          }
          else if (ch > ' ') {
            break;
          }
        }
        // The first non-whitespace character that is neither '_' nor '$' must begin the closing
        // "?>".
        unread(ch);
        expectNext('?', false);
        expectNext('>', false);
        xmlcDefine = false;
        return null;
      }
    }
    XmlProcessingInstruction pi = createInstruction(target);
    CharBuffer buffer = this.buffer;
    buffer.clear();
    char ch;
    while (true) {
      ch = read();
      if (ch <= ' ' && buffer.getLength() == 0) {
        // Skip leading whitespace
      }
      else {
        if (ch == '?') {
          ch = read();
          if (ch == '>') {
            break;
          }
          // A '?' not followed by '>' stays in the content, and the next character is read again.
          unread(ch);
          ch = '?';
          // Original ?
        }
        buffer.add(ch);
      }
    }
    pi.setContent(buffer.toString());
    return pi;
  }
  /**
    Sets the "xml" declaration for the document.
  */
  public final void setDeclaration(String value) {
    declaration_ = value;
  }
  private final void setMyOptions(Options value) {
    myOptions_ = value;
  }
  /**
    Represents the root element.
  */
  public final void setRootElement(XmlElement value) {
    rootElement_ = value;
  }
  /**
   * A leading U+FEFF byte order mark is dropped; any other first character is pushed back.
   */
  private static void skipBOM(CharStream characters) {
    int c = characters.readChar();
    if (c != -1) {
      // An empty stream is left as is, so the missing root is reported later.
      if (c != 0xFEFF) {
        characters.undoRead((char)(c & 0xFFFF));
      }
    }
  }
  /**
    Initializes a reusable XML parser for the remainder of a character stream.
  */
  public static XmlParser startDocument(CharStream characters) {
    return startDocument(characters, false, new Options());
  }
  /**
    Initializes a reusable XML parser for the remainder of a character stream.
  */
  public static XmlParser startDocument(CharStream characters, boolean mixed) {
    return startDocument(characters, mixed, new Options());
  }
  /**
    Initializes a reusable XML parser for the remainder of a character stream.
  */
  public static XmlParser startDocument(CharStream characters, boolean mixed, Options options) {
    characters = characters.withUndo();
    skipBOM(characters);
    XmlParser s = createParser(options, characters, mixed, !(options.getNoDuplicateCheck()));
    XmlElement root = s.nextChildElement(new XmlElement(), false);
    if (root == null) {
      throw s.getException(EXPECTED_ROOT);
    }
    s.setRootElement(root);
    s.hasRoot = true;
    return s;
  }
  /**
    Initializes a reusable XML parser for an element and its descendants.
  */
  public static XmlParser startElement(CharStream characters) {
    return startElement(characters, false, new Options());
  }
  /**
    Initializes a reusable XML parser for an element and its descendants.
  */
  public static XmlParser startElement(CharStream characters, boolean mixed) {
    return startElement(characters, mixed, new Options());
  }
  /**
    Initializes a reusable XML parser for an element and its descendants.
  */
  public static XmlParser startElement(CharStream characters, boolean mixed, Options options) {
    characters = characters.withUndo();
    skipBOM(characters);
    // Element-only parsing rejects an xml declaration anywhere in the input.
    XmlParser s = createElementParser(true, options, characters, mixed, !(options.getNoDuplicateCheck()));
    XmlElement root = s.nextChildElement(new XmlElement(), false);
    if (root == null) {
      throw s.getException(EXPECTED_ROOT);
    }
    s.setRootElement(root);
    s.hasRoot = true;
    return s;
  }
  /**
    Reads an xml element. This method assumes the next text being read is a single XmlElement, and will read until the end, with any and all elements getting children.
    If the series of tokens does not fit this format (possibly with white space, comments and "xml" declaration), then this method will throw an exception.
  */
  public static XmlElement static_parseElement(CharStream characters) {
    return static_parseElement(characters, false, new Options());
  }
  /**
    Reads an xml element. This method assumes the next text being read is a single XmlElement, and will read until the end, with any and all elements getting children.
    If the series of tokens does not fit this format (possibly with white space, comments and "xml" declaration), then this method will throw an exception.
  */
  public static XmlElement static_parseElement(CharStream characters, boolean mixed) {
    return static_parseElement(characters, mixed, new Options());
  }
  /**
    Reads an xml element. This method assumes the next text being read is a single XmlElement, and will read until the end, with any and all elements getting children.
    If the series of tokens does not fit this format (possibly with white space, comments and "xml" declaration), then this method will throw an exception.
  */
  public static XmlElement static_parseElement(CharStream characters, boolean mixed, Options options) {
    characters = characters.withUndo();
    skipBOM(characters);
    XmlParser s = createElementParser(true, options, characters, mixed, !(options.getNoDuplicateCheck()));
    XmlElement root = s.nextChildElement(new XmlElement(), false);
    if (root == null) {
      throw s.getException(EXPECTED_ROOT);
    }
    s.setRootElement(root);
    s.hasRoot = true;
    s.readChildren(root);
    return root;
  }
  /**
   * Line counting is kept in step with read so that error positions stay correct after a pushback.
   */
  private void unread(char ch) {
    stream.undoRead(ch);
    if (ch == '\n') {
      --line;
    }
  }
  private static XmlParser createParser(Options options, CharStream characters, boolean mixed, boolean enableDuplicateCheck) {
    XmlParser s;
    s = new XmlParser();
    s.setMyOptions(options);
    s.stream = characters;
    s.mixed = mixed;
    s.enableDuplicateCheck = enableDuplicateCheck;
    return s;
  }
  private static XmlDocument createDocument(boolean _compressionUsed, XmlElement root, String declaration, String fileName) {
    XmlDocument doc;
    doc = new XmlDocument();
    doc.setWasDecompressed(_compressionUsed);
    doc.setRootElement(root);
    doc.setDeclaration(declaration);
    doc.setSourceFile(fileName);
    return doc;
  }
  private static XmlProcessingInstruction createInstruction(String target) {
    XmlProcessingInstruction pi;
    pi = new XmlProcessingInstruction();
    pi.setTarget(target);
    return pi;
  }
  private static XmlParser createElementParser(boolean elementOnly, Options options, CharStream characters, boolean mixed, boolean enableDuplicateCheck) {
    XmlParser s;
    s = new XmlParser();
    s.elementOnly = elementOnly;
    s.setMyOptions(options);
    s.stream = characters;
    s.mixed = mixed;
    s.enableDuplicateCheck = enableDuplicateCheck;
    return s;
  }
  /**
    Options that customize how streams of XML are parsed into tree data structures.
  */
  public static class Options{
    private boolean decompress_ = false;
    private boolean noDuplicateCheck_ = false;
    private boolean noNameValidation_ = false;
    /**
      Initializes a new instance of Options.
    */
    public Options() {
      super();
    }
    public final boolean getDecompress() {
      return decompress_;
    }
    public final boolean getNoDuplicateCheck() {
      return noDuplicateCheck_;
    }
    public final boolean getNoNameValidation() {
      return noNameValidation_;
    }
    public final void setDecompress(boolean value) {
      decompress_ = value;
    }
    public final void setNoDuplicateCheck(boolean value) {
      noDuplicateCheck_ = value;
    }
    public final void setNoNameValidation(boolean value) {
      noNameValidation_ = value;
    }
  }
}
