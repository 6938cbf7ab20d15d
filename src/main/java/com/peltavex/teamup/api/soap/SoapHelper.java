/*
 * Wraps one SOAP call as an RxJava Single and turns its reply into a string map. The four strings
 * set at construction pick the namespace, method, action and endpoint, so one instance serves one
 * remote method. On each subscription the chain builds a SoapObject from the caller's key/value
 * pairs and wraps it in a SOAP 1.1 envelope. It then posts that envelope over HTTP and reads the
 * first table row of the dataset-shaped reply into a map keyed by StaffSoapModel.PROPERTIES.
 */
package com.peltavex.teamup.api.soap;

import io.reactivex.Single;

import java.io.IOException;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class SoapHelper {
    private String namespace;
    private String methodName;
    private String soapAction;
    private String soapURL;

    public SoapHelper(String namespace, String methodName, String soapAction, String soapURL) {
        this.namespace = namespace;
        this.methodName = methodName;
        this.soapAction = soapAction;
        this.soapURL = soapURL;
    }

    /**
     * Nothing runs until subscription, since fromCallable defers createRequest. Each map step
     * feeds the next, so an exception thrown in any step ends the Single with an error instead of
     * a value.
     */
    public Single<Map<String, String>> createCommunicateObservable(Map<String, String> properties) {
        return Single.fromCallable(() -> createRequest(properties))
                .map(this::createEnvelope)
                .map(this::sendRequest)
                .map(this::parseObject);
    }

    private SoapObject createRequest(Map<String, String> properties) {
        SoapObject request = new SoapObject(namespace, methodName);

        // Parameters are added in the iteration order of the caller's map, so the map type the
        // caller passes decides the order in which they appear in the request.
        for(Map.Entry<String, String> entry : properties.entrySet()) {
            request.addProperty(entry.getKey(), entry.getValue());
        }

        return request;
    }

    private SoapSerializationEnvelope createEnvelope(SoapObject request) {
        // dotNet switches ksoap2 to the encoding .NET services expect. implicitTypes leaves out
        // xsi:type attributes. Adornments add the id and root attributes to the serialized body.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        envelope.dotNet = true;
        envelope.implicitTypes = true;
        envelope.setAddAdornments(true);
        return envelope;
    }

    /**
     * Transport or XML parse failures are rethrown unchecked, so they reach the subscriber's error
     * path. A reply that is not a SoapObject fails at the cast the same way.
     */
    private SoapObject sendRequest(SoapSerializationEnvelope envelope) {
        SoapObject response = null;
        HttpTransportSE httpTransportSE = getHttpTransportSE();

        try {
            httpTransportSE.call(soapAction, envelope);
            response = (SoapObject) envelope.getResponse();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (XmlPullParserException e) {
            throw new RuntimeException(e);
        }

        return response;
    }

    /**
     * A new transport is built for every call. It bypasses any system proxy and uses a 30000 ms
     * timeout.
     */
    private HttpTransportSE getHttpTransportSE() {
        HttpTransportSE transport =
                new HttpTransportSE(Proxy.NO_PROXY, soapURL, 30000);
        transport.setXmlVersionTag("<!--?xml version=\"1.0\" encoding= \"UTF-8\" ?-->");
        return transport;
    }

    /**
     * Expects the diffgram at property index 1 of the reply, NewDataSet at index 0 inside it, and
     * the first table row at index 0 of that. Only that first row is read. Any failure while
     * reading a name from the row maps that name to "". Such failures include a missing property,
     * a non-primitive value or a non-String value. So once the loop runs, the map holds an entry
     * for each of the eight PROPERTIES names.
     */
    private Map<String, String> parseObject(SoapObject soapObject) {
        if (soapObject == null) {
            return null;
        }

        SoapObject diffgram = (SoapObject) soapObject.getProperty(1);
        if (diffgram == null) {
            return null;
        }

        SoapObject newDataSet = (SoapObject) diffgram.getProperty(0);
        if (newDataSet == null) {
            return null;
        }

        SoapObject table = (SoapObject) newDataSet.getProperty(0);
        HashMap<String, String> propertyMap = new HashMap<>();
        for (int i = 0; i < StaffSoapModel.PROPERTIES.length; i++) {
            try {
                SoapPrimitive property = (SoapPrimitive) table.getProperty(StaffSoapModel.PROPERTIES[i]);
                propertyMap.put(StaffSoapModel.PROPERTIES[i], (String) property.getValue());
            } catch (Exception e) {
                propertyMap.put(StaffSoapModel.PROPERTIES[i], "");
            }
        }

        return propertyMap;
    }

}
