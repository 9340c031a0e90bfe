/*
 * Holds a parsed XML document, made up of an optional declaration, processing instructions, the
 * root element, a source file name and a decompressed flag, and writes it back out as text.
 * Parsing goes through XmlParser. appendTo writes the declaration first, then each processing
 * instruction on its own line, then the root element, and passes the indent to each part.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.StringFunction;

public class XmlDocument
   {
    private String declaration_;
    public final String getDeclaration()
     { return this.declaration_; }

    /**
     * Starts as the shared empty list, and code that adds instructions replaces it first, as
     * XmlCompression.run does.
     */
    private XmlProcessingInstructionList processingInstructions_ = XmlProcessingInstructionList.empty;
    public final XmlProcessingInstructionList getProcessingInstructions()
     { return this.processingInstructions_; }

    // contains the document element
    private XmlElement rootElement_;
    public final XmlElement getRootElement()
     { return (XmlElement) CheckProperty.isDefined(this, "rootElement", rootElement_); }

    private String sourceFile_;
    /**
     * This is package-private and is used for error messages, where XmlCompression falls back to
     * "xml" when it is null.
     */
    final String getSourceFile()
     { return this.sourceFile_; }

    // indicates whether document was already decompressed
    private boolean wasDecompressed_ = false;
    public final boolean getWasDecompressed()
     { return this.wasDecompressed_; }

    public XmlDocument()
     { }

    public void appendTo(CharBuffer where)
     { this.appendTo(where, -1); }

    /**
     * Each "1.1" in the declaration is written as "1.0", so a version="1.1" declaration comes out
     * as 1.0. Without a declaration, a version 1.0, utf-8 one is written.
     */
    public void appendTo(CharBuffer where, int initialIndent)
     {
      XmlElement.addIndent(where, initialIndent);
      String declaration = this.getDeclaration();
      if (declaration != null)
       {
        where.append(StringFunction.replaceAll(declaration, "1.1", "1.0"));
        where.append("\n");
       }
      else
       where.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
      XmlProcessingInstructionList processingInstructions = this.getProcessingInstructions();
      // Each instruction is followed by a newline, so the root element starts on its own line.
      for (int i = 0, length = processingInstructions.length(); i < length; ++i)
       {
        XmlProcessingInstruction processingInstruction = processingInstructions.get(i);
        processingInstruction.appendTo(where, initialIndent);
        where.add('\n');
       }
      this.getRootElement().appendTo(where, initialIndent);
     }

    /**
     * Parses with mixed content disallowed, while parseMixed lets the caller choose.
     */
    public static XmlDocument parse(String source)
     { return XmlParser.parseDocument(CharStream.fromString(source), false); }

    public static XmlDocument parseMixed(String source, boolean allowMixed)
     { return XmlParser.parseDocument(CharStream.fromString(source), allowMixed); }

    public void resolveNamespaces()
     { this.getRootElement().resolveNamespaces(); }

    public final void setDeclaration(String declaration_)
     { this.declaration_ = declaration_; }

    public final void setProcessingInstructions(XmlProcessingInstructionList processingInstructions_)
     { this.processingInstructions_ = processingInstructions_; }

    public final void setRootElement(XmlElement rootElement_)
     { this.rootElement_ = rootElement_; }

    final void setSourceFile(String sourceFile_)
     { this.sourceFile_ = sourceFile_; }

    public final void setWasDecompressed(boolean wasDecompressed_)
     { this.wasDecompressed_ = wasDecompressed_; }

    @Override
    public String toString()
     {
      CharBuffer sb = new CharBuffer();
      // Uses an initial indent of -1, the same default as the one-argument appendTo.
      this.appendTo(sb);
      return sb.toString();
     }

   }
