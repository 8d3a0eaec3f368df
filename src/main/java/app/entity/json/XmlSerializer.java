/*
 * Builds XML request bodies for an account and its movements with the standard DOM API and returns
 * them as strings. Each public method creates a fresh document and adds the "data" root. It then
 * adds an "ucet" element from buildAccountElement, fills in the fields its request needs and
 * passes the document to serialize. Movement lists go through buildMovements, which calls
 * buildMovement once per movement and once per linked movement, so all of them sit flat under one
 * "pohyby" element. The context given to the constructor is kept for the settings, price list and
 * movement lookups.
 */
package app.entity.json;

import android.content.Context;
import android.util.Log;

import util.AppSettings;
import util.MathUtils;
import util.ValueParser;

import app.model.Account;
import app.model.Movement;
import app.model.PriceList;

import repository.DiscountLookup;
import store.ItemLoader;

import app.error2.AppException;

import java.io.StringWriter;
import java.util.Calendar;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import sk.belvifen.casnik.MKCasnikApplication;

public class XmlSerializer {

    /**
     * Set once by the constructor and passed on to AppSettings, DiscountLookup, ItemLoader and the
     * movement queries.
     */
    private Context context;

    /**
     * Every request shares this root, and its "popis" attribute always carries the same fixed
     * text.
     */
    private Element createDataRoot(Document doc) {
        Element rootElement = doc.createElement("data");
        Attr atr = doc.createAttribute("popis");
        atr.setValue("udaje otvorenych uctov");
        rootElement.setAttributeNode(atr);
        return rootElement;
    }

    private Document createDocument() throws ParserConfigurationException {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder docBuilder = dbf.newDocumentBuilder();
        return docBuilder.newDocument();
    }

    /**
     * The movement's state picks the children. An available movement writes only its name. An
     * active one writes name, quantity and total with VAT. Any other writes the count, an optional
     * group prefix, category-dependent coefficients and, for status "R", a nonzero ratio. When
     * priceList is non-null and the movement's VAT price differs from the list price, a formatted
     * "cena" is appended last.
     */
    private Element buildMovement(Context context, Document doc, Movement movement, boolean isWorstation, PriceList priceList, long yearBaseTime) {
        long termtime;
        Element pohyb = doc.createElement("pohyb");

        // isWorstation selects the identifier: the server id under "id" or the PLU code under
        // "plu". The chosen getter must not return null, because toString is called on it.
        Element tmpEl = (isWorstation ? doc.createElement("id") : doc.createElement("plu"));
        tmpEl.setTextContent(isWorstation ? movement.getServerId().toString() : movement.getPluCode().toString());
        pohyb.appendChild(tmpEl);

        tmpEl = doc.createElement("termid");
        tmpEl.setTextContent(movement.getLocalId().toString());
        pohyb.appendChild(tmpEl);

        // Creation time in whole minutes since the epoch. Subtracting yearBaseTime gives minutes
        // since the yearly base, so a movement created 90 minutes after the base writes "90".
        termtime = movement.getCreatedDate().getTime() / 1000L / 60L;
        tmpEl = doc.createElement("termtime");
        tmpEl.setTextContent(Long.toString(termtime - yearBaseTime));
        pohyb.appendChild(tmpEl);

        if (movement.isAvailable(context)) {
            tmpEl = doc.createElement("nazov");
            tmpEl.setTextContent(movement.getName());
            pohyb.appendChild(tmpEl);

        } else {
            if (movement.isActive()) {
                tmpEl = doc.createElement("nazov");
                tmpEl.setTextContent(movement.getName());
                pohyb.appendChild(tmpEl);

                tmpEl = doc.createElement("pocet");
                tmpEl.setTextContent(movement.getQuantity().toString());
                pohyb.appendChild(tmpEl);

                tmpEl = doc.createElement("cena");
                tmpEl.setTextContent(movement.getTotalWithVat().toString());
                pohyb.appendChild(tmpEl);
            } else {
                tmpEl = doc.createElement("pocet");
                // A present sum price wins over quantity: sum 2.5 with quantity 1 writes "2.5".
                tmpEl.setTextContent((movement.getSumPrice() == null ? movement.getQuantity() : movement.getSumPrice()).toString());
                pohyb.appendChild(tmpEl);

                // Empty group or category codes skip their elements. isEmpty is called directly,
                // so the codes must not be null.
                if (!movement.getGroupCode().isEmpty()) {
                    tmpEl = doc.createElement("nazovprefix");
                    tmpEl.setTextContent(movement.getGroupCode());
                    pohyb.appendChild(tmpEl);
                }

                if (!movement.getCategoryCode().isEmpty()) {
                    // Category "R" writes a nonzero height as a price coefficient, and "F" writes
                    // it as "cena". Any other nonempty code writes only the width below.
                    if ("R".equals(movement.getCategoryCode())) {
                        if (!MathUtils.isZero(movement.getHeightValue().floatValue())) {
                            tmpEl = doc.createElement("koefcena");
                            tmpEl.setTextContent(movement.getHeightValue().toString());
                            pohyb.appendChild(tmpEl);
                        }
                    } else if ("F".equals(movement.getCategoryCode())) {
                        if (!MathUtils.isZero(movement.getHeightValue().floatValue())) {
                            tmpEl = doc.createElement("cena");
                            tmpEl.setTextContent(movement.getHeightValue().toString());
                            pohyb.appendChild(tmpEl);
                        }
                    }

                    // Gated on the width value it writes, so a zero width drops
                    // "koefmnozstvo".
                    if (!MathUtils.isZero(movement.getWidthValue().floatValue())) {
                        tmpEl = doc.createElement("koefmnozstvo");
                        tmpEl.setTextContent(movement.getWidthValue().toString());
                        pohyb.appendChild(tmpEl);
                    }
                }

                // Only status "R" carries a discount percentage, and only when that percentage is
                // nonzero.
                if ("R".equals(movement.getStatus())) {
                    if (!MathUtils.isZero(movement.getRatio().floatValue())) {
                        tmpEl = doc.createElement("perczlavy");
                        tmpEl.setTextContent(movement.getRatio().toString());
                        pohyb.appendChild(tmpEl);
                    }
                }
            }
        }
        // buildMovements passes a price list only for top-level movements, so linked ones skip
        // this check. Prices that MathUtils.isZero judges equal write nothing.
        if (priceList != null) {
            if (!MathUtils.isZero(movement.getPriceWithVat() - priceList.getPrice())) {
                tmpEl = doc.createElement("cena");
                tmpEl.setTextContent(ValueParser.formatAmount(movement.getPriceWithVat()));
                pohyb.appendChild(tmpEl);
            }
        }

        return pohyb;
    }

    private Element buildMovements(Context context, Document doc, List<Movement> movements, boolean isWorstation) {
        // Base for termtime. Day-of-month 0 of January rolls back, under the default lenient
        // Calendar, to the last day of the previous December at midnight. That instant is then
        // converted to minutes.
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), 0, 0, 0, 0, 0);
        long yearBaseTime = cal.getTimeInMillis() / 1000L / 60L;

        Element pohyby = doc.createElement("pohyby");
        // Each movement is followed directly by its linked movements, all as siblings under
        // "pohyby". Linked ones are built without a price list and get a trailing "link" child
        // with text "A".
        for (Movement movement : movements) {
            Element pohyb = buildMovement(context, doc, movement, isWorstation, DiscountLookup.findByPlu(context, movement.getPluCode()), yearBaseTime);
            pohyby.appendChild(pohyb);

            List<Movement> linkedMovements = movement.findLinked(context);
            if (!linkedMovements.isEmpty()) {
                for (Movement linkedMovement : linkedMovements) {
                    pohyb = buildMovement(context, doc, linkedMovement, isWorstation, null, yearBaseTime);
                    Element link = doc.createElement("link");
                    link.setTextContent("A");
                    pohyb.appendChild(link);
                    pohyby.appendChild(pohyb);
                }
            }
        }
        return pohyby;
    }

    /**
     * Runs the default identity Transformer over the whole document, logs the text at info level
     * and returns that same text.
     */
    private String serialize(Document doc) throws TransformerException {
        DOMSource domSource = new DOMSource(doc);
        StringWriter writer = new StringWriter();
        StreamResult result = new StreamResult(writer);
        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer transformer = tf.newTransformer();
        transformer.transform(domSource, result);

        Log.i("EntityXMLSerializer", "XML is: \n" + writer.toString());
        return writer.toString();
    }

    /**
     * Every "ucet" starts with the current user's id under "pokladnik". accountId 0 means no
     * account id, so the "id" element is then left out.
     */
    private Element buildAccountElement(Document doc, long accountId) {
        Element ucet = doc.createElement("ucet");

        Element tmpEl = doc.createElement("pokladnik");
        tmpEl.setTextContent(Long.toString(MKCasnikApplication.getCurrentUserId()));
        ucet.appendChild(tmpEl);

        if (accountId != 0L) {
            tmpEl = doc.createElement("id");
            tmpEl.setTextContent(Long.toString(accountId));
            ucet.appendChild(tmpEl);
        }

        return ucet;
    }

    /**
     * A null account id becomes 0, so no "id" is written. Movements are loaded by the account's id
     * alias and passed with isWorstation false, so they use "plu" identifiers.
     */
    private void buildAccountSection(Context context, Account account, Document doc, Element rootElement, String description){
        Element ucet = buildAccountElement(doc, account.getId() == null ? 0L : account.getId());
        rootElement.appendChild(ucet);

        Element tmpEl = doc.createElement("kod");
        tmpEl.setTextContent(account.getCode());
        ucet.appendChild(tmpEl);

        tmpEl = doc.createElement("poznamka");
        ucet.appendChild(tmpEl);
        tmpEl.setTextContent(account.getNote());

        tmpEl = doc.createElement("popis");
        ucet.appendChild(tmpEl);
        tmpEl.setTextContent(description);

        // Archived accounts always get a "firmaid" element, and it stays empty when no company id
        // is set.
        if (account.isArchived()) {
            tmpEl = doc.createElement("firmaid");
            ucet.appendChild(tmpEl);
            if (account.getCompanyId() != null) {
                tmpEl.setTextContent(ValueParser.formatId(account.getCompanyId()));
            }
        }

        Element pohyby = buildMovements(context, doc, ItemLoader.loadMovements(context, account.getIdAlias()), false);
        ucet.appendChild(pohyby);
    }

    public XmlSerializer(Context context) {
        this.context = context;
    }

    /**
     * The whole account is exported with the configured description. Unlike the other builders, a
     * parser or transformer failure surfaces here as AppException with code -8 rather than an
     * empty string.
     */
    public String exportAccount(Account account) throws AppException {
        try {
            Document doc = createDocument();
            Element rootElement = createDataRoot(doc);
            doc.appendChild(rootElement);
            buildAccountSection(context, account, doc, rootElement, AppSettings.getInstance(context).getDescription());
            return serialize(doc);
        } catch (ParserConfigurationException | TransformerException ex) {
            ex.printStackTrace();
            throw new AppException(-8, "Error while preparing data to send");
        }
    }

    /**
     *  Build basic account info.
     */
    public String buildAccountInfo(long accountId, String code) {
        // Writes the given id and code, an empty "typdokladu" element and the configured
        // description. On a parser or transformer failure it returns an empty string, so callers
        // must check for it.
        try {
            Document doc = createDocument();
            Element rootElement = createDataRoot(doc);
            doc.appendChild(rootElement);
            Element ucet = buildAccountElement(doc, accountId);
            rootElement.appendChild(ucet);
            Element tmpEl = doc.createElement("kod");
            tmpEl.setTextContent(code);
            ucet.appendChild(tmpEl);
            tmpEl = doc.createElement("typdokladu");
            tmpEl.setTextContent("");
            ucet.appendChild(tmpEl);
            tmpEl = doc.createElement("popis");
            ucet.appendChild(tmpEl);
            tmpEl.setTextContent(AppSettings.getInstance(context).getDescription());
            return serialize(doc);
        } catch (ParserConfigurationException | TransformerException ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     *  Build account data with its movements.
     */
    public String buildAccountReport(long accountId, String code, Long companyId, String poznamka, List<Movement> movements) {
        // Passes true to buildMovements, so each movement is identified by its server id under
        // "id". "firmaid" is written only for a non-null companyId.
        try {
            Document doc = createDocument();
            Element rootElement = createDataRoot(doc);
            doc.appendChild(rootElement);
            Element ucet = buildAccountElement(doc, accountId);
            rootElement.appendChild(ucet);

            Element tmpEl = doc.createElement("kod");
            tmpEl.setTextContent(code);
            ucet.appendChild(tmpEl);

            if(companyId != null){
                tmpEl = doc.createElement("firmaid");
                tmpEl.setTextContent(ValueParser.formatId(companyId));
                ucet.appendChild(tmpEl);
            }

            tmpEl = doc.createElement("poznamka");
            ucet.appendChild(tmpEl);
            tmpEl.setTextContent(poznamka);

            Element pohyby = buildMovements(context, doc, movements, true);
            ucet.appendChild(pohyby);
            return serialize(doc);
        } catch (ParserConfigurationException | TransformerException ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Carries only the account header and the target id under "idciel"; it returns an empty string
     * on failure.
     */
    public String buildIdTargetRequest(long targetId, long accountId) {
        try {
            Document doc = createDocument();
            Element rootElement = createDataRoot(doc);
            doc.appendChild(rootElement);
            Element ucet = buildAccountElement(doc, accountId);
            rootElement.appendChild(ucet);
            Element tmpEl = doc.createElement("idciel");
            tmpEl.setTextContent(Long.toString(targetId));
            ucet.appendChild(tmpEl);
            return serialize(doc);
        } catch (ParserConfigurationException | TransformerException ex) {
            ex.printStackTrace();
            return "";
        }
    }


    public String buildPaymentRequest(long id, double amount, String payment) {
        try {
            Document doc = createDocument();

            Element rootElement = createDataRoot(doc);
            doc.appendChild(rootElement);

            Element ucet = buildAccountElement(doc, id);
            rootElement.appendChild(ucet);

            Element popis = doc.createElement("popis");
            ucet.appendChild(popis);
            popis.setTextContent(AppSettings.getInstance(context).getDescription());

            // The payment kind is compared case-insensitively. "dl" adds a fixed "sposob" element,
            // and "hotovost" adds nothing beyond the description. Any other value becomes a tag
            // under "platidla".
            if (payment.toLowerCase().equals("dl")) {
                Element sposob = doc.createElement("sposob");
                sposob.setTextContent("DL");
                ucet.appendChild(sposob);
            } else if (!payment.toLowerCase().equals("hotovost")) {
                // The payment type name is used as the element tag
                Element platidla = doc.createElement("platidla");
                ucet.appendChild(platidla);
                // createElement throws a DOMException, not caught here, when payment is not a
                // valid XML name. The amount is rounded to two decimal places and written with
                // Double.toString.
                Element paymentElement = doc.createElement(payment);
                paymentElement.setTextContent(Double.toString(MathUtils.round(amount, 2)));
                platidla.appendChild(paymentElement);
            }

            return serialize(doc);
        } catch (ParserConfigurationException | TransformerException ex) {
            ex.printStackTrace();
            return "";
        }
    }
}
