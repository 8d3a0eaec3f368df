/*
 * Builds one DOM document at a time and serializes it to a string with the default JAXP
 * transformer. newDocument replaces the held document, appendElement and appendMap add to it, and
 * toXmlString writes out what was built since the last newDocument call.
 */
package cashdesk.protocol;

import java.io.StringWriter;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XmlWriter {

  /**
   * Null until newDocument runs, so appendElement called before it throws NullPointerException.
   */
  private Document document;

  private void appendTextElement(Node parent, String tag, String content) {
    final Element textElement = appendElement(parent, tag);
    // The value is stored as a text node, so characters such as < are escaped on serialization
    // rather than read as markup.
    textElement.setTextContent(content);
  }

  Element appendElement(Node parent, String tag) {
    final Element result = document.createElement(tag);
    parent.appendChild(result);
    return result;
  }

  void appendMap(Node parent, Map<String, String> source) {
    for (Map.Entry<String, String> nextEntry : source.entrySet()) {
      appendTextElement(parent, nextEntry.getKey(), nextEntry.getValue());
    }
  }

  Document newDocument() throws ParserConfigurationException {
    final DocumentBuilder documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
    document = documentBuilder.newDocument();
    return document;
  }

  String toXmlString() throws TransformerException {
    final DOMSource domSource = new DOMSource(document);
    final StringWriter writer = new StringWriter();
    final StreamResult result = new StreamResult(writer);
    // A new transformer with no output properties set is created on each call, so the output
    // follows its default settings.
    final Transformer xmlTransformer = TransformerFactory.newInstance().newTransformer();
    xmlTransformer.transform(domSource, result);
    return writer.toString();
  }

}
