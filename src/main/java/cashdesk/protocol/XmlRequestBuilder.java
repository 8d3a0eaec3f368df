/*
 * Converts between the cash desk's wire formats: get...Xml methods turn parameter maps into XML
 * strings, and parse... methods pull one named child object from a JSON reply and wrap it in a
 * value type. Every build goes through buildXmlWithMovements, which puts one root element inside a
 * "data" element and fills it from a map through the shared XmlWriter. XML failures become
 * newAssemblyError and JSON failures newParseError, both ApiException with code -40003. Because
 * the writer holds the document being built, one build must finish before the next begins.
 */
package cashdesk.protocol;

import app.client.ApiException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XmlRequestBuilder {

  private final XmlWriter xmlWriter;

  public XmlRequestBuilder(XmlWriter xmlWriter) {
    this.xmlWriter = xmlWriter;
  }

  private String buildClosureXml(ParamSource paramSource) throws ParserConfigurationException, TransformerException {
    final Map<String, String> rootMap = paramSource.toParams();
    return buildXml("uzavierka", rootMap);
  }

  private String buildAccountXml(long accountId, long cashierId) throws ParserConfigurationException, TransformerException {
    final Map<String, String> rootMap = accountParams(accountId, cashierId);
    return buildXml("ucet", rootMap);
  }

  private String buildAccountOnlyXml(long accountId) throws ParserConfigurationException, TransformerException {
    // Passing -1 makes accountParams leave out "pokladnik", so only the "id" element is written.
    final Map<String, String> rootMap = accountParams(accountId, -1);
    return buildXml("ucet", rootMap);
  }

  private String buildDocumentXml(ParamSource paramSource) throws ParserConfigurationException, TransformerException {
    final Map<String, String> rootMap = paramSource.toParams();
    return buildXml("pokldoklad", rootMap);
  }

  private ApiException newParseError(Exception e) {
    // Shares code -40003 with newAssemblyError; only the message tells a JSON read failure from an
    // XML build failure.
    return new ApiException(-40003, "Failed to process JSON content from network response.", e);
  }

  private Map<String, String> accountParams(long accountId, long cashierId) {
    final Map<String, String> rootMap = new HashMap<>(2);
    rootMap.put("id", Long.toString(accountId));
    // Any negative cashier id is treated as absent, so getAccountXml(7, -5) writes the same XML as
    // getAccountOnlyXml(7).
    if (cashierId >= 0) {
      rootMap.put("pokladnik", Long.toString(cashierId));
    }
    return rootMap;
  }

  private String buildXml(String rootTag, Map<String, String> rootMap) throws ParserConfigurationException, TransformerException {
    return buildXmlWithMovements(rootTag, rootMap, null);
  }

  private String buildXmlWithMovements(String rootTag, Map<String, String> rootMap, List<Map<String, String>> movements)
      throws ParserConfigurationException, TransformerException {
    // newDocument must come first, because appendElement and toXmlString both work on the document
    // the writer created last.
    final Document document = xmlWriter.newDocument();
    final Element dataElement = xmlWriter.appendElement(document, "data");
    final Element rootElement = xmlWriter.appendElement(dataElement, rootTag);
    // appendMap writes one child per entry in the map's iteration order, which for a HashMap is
    // not the order the keys were put in.
    xmlWriter.appendMap(rootElement, rootMap);
    // When a list is given, each map becomes a "pohyb" element under one "pohyby" element, in list
    // order; an empty list still writes an empty "pohyby".
    if (movements != null) {
      final Element movementsElement = xmlWriter.appendElement(rootElement, "pohyby");
      for (Map<String, String> movement : movements) {
        final Element movementElement = xmlWriter.appendElement(movementsElement, "pohyb");
        xmlWriter.appendMap(movementElement, movement);
      }
    }
    return xmlWriter.toXmlString();
  }

  private ApiException newAssemblyError(Exception e) {
    return new ApiException(-40003, "Failed to assemble XML content for network request.", e);
  }

  private ReceiptText parseText(JSONObject json, String tag) throws ApiException {
    try {
      // A missing or non-object child under the tag, or a missing "text" inside it, surfaces as
      // the same parse error.
      final JSONObject textJson = json.getJSONObject(tag);
      return new ReceiptText(textJson);
    } catch (JSONException e) {
      throw newParseError(e);
    }
  }

  private BalanceReport parseInfoRecord(JSONObject json) throws ApiException {
    try {
      final JSONObject infoJson = json.getJSONObject("info");
      return new BalanceReport(infoJson);
    } catch (JSONException e) {
      throw newParseError(e);
    }
  }

  public String getClosureXml(ParamSource paramSource) throws ApiException {
    try {
      return buildClosureXml(paramSource);
    } catch (ParserConfigurationException | TransformerException e) {
      throw newAssemblyError(e);
    }
  }

  public String getAccountXml(long accountId, long cashierId) throws ApiException {
    try {
      return buildAccountXml(accountId, cashierId);
    } catch (ParserConfigurationException | TransformerException e) {
      throw newAssemblyError(e);
    }
  }

  public String getAccountOnlyXml(long accountId) throws ApiException {
    try {
      return buildAccountOnlyXml(accountId);
    } catch (ParserConfigurationException | TransformerException e) {
      throw newAssemblyError(e);
    }
  }

  public String getDocumentXml(ParamSource paramSource) throws ApiException {
    try {
      return buildDocumentXml(paramSource);
    } catch (ParserConfigurationException | TransformerException e) {
      throw newAssemblyError(e);
    }
  }

  public String getPaymentXml(CashierRecord cashierRecord) throws ApiException {
    try {
      return buildXml("uhrada", cashierRecord.toParams());
    } catch (ParserConfigurationException | TransformerException e) {
      throw newAssemblyError(e);
    }
  }

  public String getCopyXml() throws ApiException {
    try {
      return buildXml("kopia", Collections.<String, String> emptyMap());
    } catch (ParserConfigurationException | TransformerException e) {
      throw newAssemblyError(e);
    }
  }

  /**
   * Returns false when "vydajka" is absent, not an object, or lacks "dl", and never throws;
   * checking it first lets callers avoid the ApiException parseExpense raises in those cases.
   */
  public boolean hasExpense(JSONObject json) {
    final JSONObject expenseJson = json.optJSONObject("vydajka");
    return expenseJson != null && expenseJson.has("dl");
  }

  public ReceiptText parseClosure(JSONObject json) throws ApiException {
    return parseText(json, "uzavierka");
  }

  public ExpenseRecord parseExpense(JSONObject json) throws ApiException {
    try {
      final JSONObject expenseJson = json.getJSONObject("vydajka");
      return new ExpenseRecord(expenseJson);
    } catch (JSONException e) {
      throw newParseError(e);
    }
  }

  public BalanceReport parseInfo(JSONObject json) throws ApiException {
    return parseInfoRecord(json);
  }

  public ReceiptLayout parsePaymentData(JSONObject json) throws ApiException {
    try {
      // The layout sits under "uhradadata" here, whereas CashDocument reads the same layout keys
      // straight from its own object.
      final JSONObject paymentJson = json.getJSONObject("uhradadata");
      return new ReceiptLayout(paymentJson);
    } catch (JSONException e) {
      throw newParseError(e);
    }
  }

  public CashDocument parseExpenseDetails(JSONObject json) throws ApiException {
    try {
      // Uses the same "vydajka" child as parseExpense but reads it as a full document with items
      // and summary, so it needs far more keys than "dl".
      final JSONObject documentJson = json.getJSONObject("vydajka");
      return new CashDocument(documentJson);
    } catch (JSONException e) {
      throw newParseError(e);
    }
  }

  public ReceiptText parseCopy(JSONObject json) throws ApiException {
    return parseText(json, "kopia");
  }

  public StatusResponse parseStatus(JSONObject json) throws ApiException {
    try {
      final JSONObject statusJson = json.getJSONObject("status");
      return new StatusResponse(statusJson);
    } catch (JSONException e) {
      throw newParseError(e);
    }
  }

}
