// Stand-in for the Baidu OCR SDK's IDCardResult (com.baidu.ocr.sdk.model), which is not served.
// The fields the app reads; the stand-in OCR never produces a result.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private Word name;
    private Word gender;
    private Word ethnic;
    private Word birthday;
    private Word idNumber;
    private Word address;
    private Word signDate;
    private Word expiryDate;

    public Word getName() {
        return name;
    }

    public Word getGender() {
        return gender;
    }

    public Word getEthnic() {
        return ethnic;
    }

    public Word getBirthday() {
        return birthday;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getAddress() {
        return address;
    }

    public Word getSignDate() {
        return signDate;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }
}
