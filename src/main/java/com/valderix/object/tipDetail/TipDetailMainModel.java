/*
 * Tip detail entry carrying title, picture URL, body and author details, with type code 10001.
 */
package com.valderix.object.tipDetail;

public class TipDetailMainModel extends BaseTipDetailModel {
    public String title;
    public String picUrl;
    public String body;
    public String docName;
    public String speciality;
    public String city;
    public boolean isRichContent;


    /**
     * body stays null until setBody is called, and isRichContent keeps its default false unless
     * the public field is assigned.
     */
    public TipDetailMainModel(String title, String picUrl, String docName, String speciality, String city) {
        this.title = title;
        this.picUrl = picUrl;
        this.docName = docName;
        this.speciality = speciality;
        this.city = city;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public int getType() {
        return 10001;
    }
}
