/*
 * Stand-in for the core banking system's SOAP services, which can't be had here; it is not that
 * system. It answers the six services that the ific-uat and ific-prod profiles call, reading each
 * value from the request's ServiceData and selecting from an XML data file whose elements carry
 * the names of the reply classes in src/main/java/.../xmlbeans/, so the selected elements are
 * copied into the reply. A reference or currency that the data doesn't hold gets a SOAP Fault with
 * status 500. It also serves requests sent to it as an HTTP proxy (absolute-form request line),
 * which is how the service is pointed at it: -Dhttp.proxyHost=localhost -Dhttp.proxyPort=PORT.
 *
 * Run with the JDK alone: java stubs/CoreBankingStub.java 9080 stubs/core-banking-data.xml
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CoreBankingStub {
    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String WEB_NS = "http://webservices.bankfusion.trapedza.com";

    private static Element data;

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        data = builderFactory().newDocumentBuilder().parse(Path.of(args[1]).toFile()).getDocumentElement();
        // No executor is set, so one thread answers every request and the DOM is never shared.
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/bfweb/services/", CoreBankingStub::handle);
        server.start();
        System.out.println("Core banking stand-in listening on port " + port);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        try {
            body = reply(exchange);
        } catch (Exception exception) {
            status = 500;
            body = fault(exception);
        }
        send(exchange, status, body);
    }

    private static byte[] reply(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        String service = path.substring(path.lastIndexOf('/') + 1);
        try (InputStream in = exchange.getRequestBody()) {
            Document request = builderFactory().newDocumentBuilder().parse(in);
            Element serviceData = first(request.getDocumentElement(), "ServiceData");
            Element operation = firstChildElement(first(request.getDocumentElement(), "Body"));
            if (serviceData == null || operation == null) {
                throw new IllegalArgumentException("No operation or ServiceData in the request");
            }
            Document reply = newDocument();
            Element replyData = reply.createElement("ServiceData");
            switch (service) {
                case "EQ_CMN_listCustomerAccounts" -> {
                    Element accountss = append(replyData, "accountss");
                    for (Element account : children(customer(serviceData), "accounts")) {
                        Element accounts = append(accountss, "accounts");
                        for (String part : List.of("accountIdOut", "accountBasicDetails", "accountBalances")) {
                            copy(accounts, child(account, part));
                        }
                    }
                }
                case "EQ_CMN_searchAccountPostings" -> {
                    Element account = account(serviceData);
                    LocalDate start = LocalDate.parse(value(serviceData, "startDate"));
                    LocalDate end = LocalDate.parse(value(serviceData, "endDate"));
                    Element postings = append(replyData, "accountBasicDetailss");
                    for (Element posting : children(child(account, "postings"), "accountBasicDetails")) {
                        LocalDate postingDate = LocalDate.parse(text(posting, "otherDetails", "postingDate"));
                        if (!postingDate.isBefore(start) && !postingDate.isAfter(end)) {
                            copy(postings, posting);
                        }
                    }
                }
                case "EQ_CMN_readCustomer" -> {
                    Element customer = customer(serviceData);
                    copy(replyData, child(customer, "basicDetail"));
                    copy(replyData, child(customer, "extendedDetail"));
                }
                case "EQ_CMN_readAccountDetails" -> copy(replyData, child(account(serviceData), "accBasicDetail"));
                case "EQ_CMN_searchCustomerTermDeposits" -> {
                    Element deals = append(replyData, "dealDetailss");
                    for (Element deal : children(customer(serviceData), "dealDetails")) {
                        copy(deals, deal);
                    }
                }
                case "EQ_CMN_readExchangeRates" -> {
                    String currency = value(serviceData, "currency");
                    Element rate = find(children(data, "exchangeRate"), currency, "currency");
                    for (String part : List.of("spotRate", "userRate", "nextDaySpotRate")) {
                        copy(replyData, child(rate, part));
                    }
                }
                default -> throw new IllegalArgumentException("Unknown service " + service);
            }
            Element response = reply.createElementNS(WEB_NS, "web:" + operation.getLocalName() + "Response");
            Element eqServiceResponse = (Element) response.appendChild(reply.createElementNS(WEB_NS, "web:EqServiceResponse"));
            eqServiceResponse.appendChild(replyData);
            return envelope(reply, response);
        }
    }

    private static byte[] fault(Exception exception) throws IOException {
        try {
            Document fault = newDocument();
            Element faultElement = fault.createElementNS(SOAP_NS, "soapenv:Fault");
            append(faultElement, "faultcode").setTextContent("soapenv:Client");
            append(faultElement, "faultstring").setTextContent(String.valueOf(exception.getMessage()));
            return envelope(fault, faultElement);
        } catch (Exception failure) {
            throw new IOException(failure);
        }
    }

    /** The customer whose customerRef the request names. */
    private static Element customer(Element serviceData) {
        return find(children(data, "customer"), value(serviceData, "customerRef"), "customerRef");
    }

    /** The account, of any customer, whose external reference the request names as accountRef. */
    private static Element account(Element serviceData) {
        List<Element> accounts = new ArrayList<>();
        for (Element customer : children(data, "customer")) {
            accounts.addAll(children(customer, "accounts"));
        }
        return find(accounts, value(serviceData, "accountRef"), "accountIdOut", "externalAccRef");
    }

    private static Element find(List<Element> candidates, String key, String... path) {
        for (Element candidate : candidates) {
            if (key.equals(text(candidate, path))) return candidate;
        }
        throw new IllegalArgumentException("No record of " + String.join("/", path) + " " + key);
    }

    /** Text of the first element of that name in the request's ServiceData. */
    private static String value(Element serviceData, String name) {
        Element element = first(serviceData, name);
        if (element == null) throw new IllegalArgumentException("No " + name + " in the request");
        return element.getTextContent().trim();
    }

    private static String text(Element element, String... path) {
        for (String name : path) {
            element = element == null ? null : child(element, name);
        }
        return element == null ? null : element.getTextContent().trim();
    }

    private static Element first(Element root, String localName) {
        NodeList found = root.getElementsByTagNameNS("*", localName);
        return found.getLength() == 0 ? null : (Element) found.item(0);
    }

    private static Element child(Element parent, String localName) {
        List<Element> found = children(parent, localName);
        return found.isEmpty() ? null : found.get(0);
    }

    private static Element firstChildElement(Element parent) {
        if (parent == null) return null;
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element element) return element;
        }
        return null;
    }

    private static List<Element> children(Element parent, String localName) {
        List<Element> found = new ArrayList<>();
        if (parent == null) return found;
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element element && localName.equals(element.getLocalName())) found.add(element);
        }
        return found;
    }

    private static Element append(Element parent, String name) {
        return (Element) parent.appendChild(parent.getOwnerDocument().createElement(name));
    }

    private static void copy(Element parent, Element element) {
        if (element != null) parent.appendChild(parent.getOwnerDocument().importNode(element, true));
    }

    private static byte[] envelope(Document document, Element content) throws Exception {
        Element envelope = document.createElementNS(SOAP_NS, "soapenv:Envelope");
        document.appendChild(envelope);
        envelope.appendChild(document.createElementNS(SOAP_NS, "soapenv:Body")).appendChild(content);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        var transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        transformer.transform(new DOMSource(document), new StreamResult(out));
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Document newDocument() throws Exception {
        return builderFactory().newDocumentBuilder().newDocument();
    }

    private static DocumentBuilderFactory builderFactory() {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory;
    }
}
