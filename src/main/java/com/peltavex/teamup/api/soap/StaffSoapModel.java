/*
 * Holds one staff record built from the map that SoapHelper.parseObject returns. PROPERTIES gives
 * the key names both classes use. The constructor reads the keys by array index, so the position
 * of each name fixes which field receives its value.
 */
package com.peltavex.teamup.api.soap;

import android.text.TextUtils;

import java.util.HashMap;

public class StaffSoapModel {
    /**
     * Positions matter: index 0 fills absence, 1 to 3 fill the acceptor name, rank and number, 4
     * fills workType, and 5 to 7 fill the charge fields. Reordering or inserting a name shifts
     * every later field.
     */
    public static final String[] PROPERTIES = {
            "부재",
            "인수인계자",
            "인수인계자직위",
            "인수인계자내선",
            "근무형태",
            "거래처직원여부",
            "거래처담당사원",
            "거래처담당OP"
    };

    private String absence;
    private String acceptorName;
    private String acceptorRank;
    private String acceptorNumber;
    private String workType;
    private String chargeInfoAvailable;
    private String chargePerson;
    private String chargeOp;

    public StaffSoapModel(HashMap<String, String> properties) {
        this.absence = properties.get(PROPERTIES[0]);
        this.acceptorName = properties.get(PROPERTIES[1]);
        this.acceptorRank = properties.get(PROPERTIES[2]);
        this.acceptorNumber = properties.get(PROPERTIES[3]);
        this.workType = properties.get(PROPERTIES[4]);
        this.chargeInfoAvailable = properties.get(PROPERTIES[5]);
        this.chargePerson = properties.get(PROPERTIES[6]);
        this.chargeOp = properties.get(PROPERTIES[7]);
    }

    public String getAbsence() {
        return absence;
    }

    /**
     * A null or empty acceptor name gives "" whatever the rank and number hold. For name "A", rank
     * "B" and number "123", the result is "A B (123)".
     */
    public String getAcceptorInfo() {
        if (TextUtils.isEmpty(acceptorName)) {
            return "";
        }

        return acceptorName + " " + acceptorRank + " (" + acceptorNumber + ")";
    }

    public String getWorkType() {
        return workType;
    }

    /**
     * Compares case-insensitively, so "y" and "Y" give true, while "" or "N" give false.
     */
    public boolean isChargeInfoAvailable() {
        return chargeInfoAvailable.toUpperCase().equals("Y");
    }

    public String getChargePerson() {
        return chargePerson;
    }

    public String getChargeOp() {
        return chargeOp;
    }
}
