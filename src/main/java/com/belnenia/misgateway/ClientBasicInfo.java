/*
 * Holds one customer-and-account record as plain fields: twenty-four values copied from a query
 * row plus an error message, each with a getter and setter and no checks on what is stored.
 * ClientBasicInfoUtils creates these objects, fills them column by column from stored-procedure
 * results and returns them in lists; the birthday search fills only the customer code and leaves
 * the rest null. toString renders every field as name-value pairs for logging.
 */
package com.belnenia.misgateway;

import com.belnenia.framework.foundation.logging.Logger;
import com.belnenia.framework.foundation.logging.LoggerFactory;

import java.sql.Timestamp;

/**
 * Instances are mutable and have no synchronization; every field starts null and stays null until
 * its setter runs, so a partly filled object is normal.
 */
public class ClientBasicInfo
{
    /**
     * Set from result column 1 of the client-info procedure; the mapping continues in declaration
     * order up to column 24, skipping m_errorMsg, which no column fills.
     */
    private String  m_aCCode;
    private String  m_aCStatus;
    /**
     * The only field the birthday search sets, from its first result column; the client-info
     * search sets it from column 3.
     */
    private String  m_custCode;
    private String  m_docType;
    private String  m_docID;
    private String  m_aCName;
    private String  m_custName;
    private String  m_indStaff;
    private String  m_addressLine1;
    private String  m_addressLine2;
    private String  m_addressLine3;
    private String  m_district;
    private String  m_countryCode;
    private String  m_phoneNum1;
    private String  m_phoneNum2;
    private String  m_martial;
    private String  m_sex;
    private String  m_titleCode;
    private String  m_titleDescription;
    private String  m_occupation;
    private String  m_eStatementFax;
    private String  m_eStatementEmail;
    /**
     * Not tied to any result column; it changes only through setErrorMsg and is printed first by
     * toString.
     */
    private String  m_errorMsg;
    /**
     * Read with getTimestamp from column 23, so a database null stays null rather than becoming a
     * date.
     */
    private Timestamp  m_birthday;
    private String  m_nationality;
    
    public String getACCode()
    {
        return m_aCCode;
    }


    public void setACCode(String m_aCCode)
    {
        // The parameter has the same name as the field, so the this. prefix is what makes the
        // assignment reach the field; without it the parameter would be assigned to itself and the
        // field would stay null.
        this.m_aCCode = m_aCCode;
    }


    public String getACStatus()
    {
        return m_aCStatus;
    }


    public void setACStatus(String m_aCStatus)
    {
        this.m_aCStatus = m_aCStatus;
    }


    public String getCustCode()
    {
        return m_custCode;
    }


    public void setCustCode(String m_custCode)
    {
        this.m_custCode = m_custCode;
    }


    public String getDocType()
    {
        return m_docType;
    }


    public void setDocType(String m_docType)
    {
        this.m_docType = m_docType;
    }


    public String getDocID()
    {
        return m_docID;
    }


    public void setDocID(String m_docID)
    {
        this.m_docID = m_docID;
    }


    public String getACName()
    {
        return m_aCName;
    }


    public void setACName(String m_aCName)
    {
        this.m_aCName = m_aCName;
    }


    public String getCustName()
    {
        return m_custName;
    }


    public void setCustName(String m_custName)
    {
        this.m_custName = m_custName;
    }


    public String getIndStaff()
    {
        return m_indStaff;
    }


    public void setIndStaff(String m_indStaff)
    {
        this.m_indStaff = m_indStaff;
    }


    public String getAddressLine1()
    {
        return m_addressLine1;
    }


    public void setAddressLine1(String m_addressLine1)
    {
        this.m_addressLine1 = m_addressLine1;
    }


    public String getAddressLine2()
    {
        return m_addressLine2;
    }


    public void setAddressLine2(String m_addressLine2)
    {
        this.m_addressLine2 = m_addressLine2;
    }


    public String getAddressLine3()
    {
        return m_addressLine3;
    }


    public void setAddressLine3(String m_addressLine3)
    {
        this.m_addressLine3 = m_addressLine3;
    }


    public String getDistrict()
    {
        return m_district;
    }


    public void setDistrict(String m_district)
    {
        this.m_district = m_district;
    }


    public String getCountryCode()
    {
        return m_countryCode;
    }


    public void setCountryCode(String m_countryCode)
    {
        this.m_countryCode = m_countryCode;
    }


    public String getPhoneNum1()
    {
        return m_phoneNum1;
    }


    public void setPhoneNum1(String m_phoneNum1)
    {
        this.m_phoneNum1 = m_phoneNum1;
    }


    public String getPhoneNum2()
    {
        return m_phoneNum2;
    }


    public void setPhoneNum2(String m_phoneNum2)
    {
        this.m_phoneNum2 = m_phoneNum2;
    }


    public String getMartial()
    {
        return m_martial;
    }


    public void setMartial(String m_martial)
    {
        this.m_martial = m_martial;
    }


    public String getSex()
    {
        return m_sex;
    }


    public void setSex(String m_sex)
    {
        this.m_sex = m_sex;
    }


    public String getTitleCode()
    {
        return m_titleCode;
    }


    public void setTitleCode(String m_titleCode)
    {
        this.m_titleCode = m_titleCode;
    }


    public String getTitleDescription()
    {
        return m_titleDescription;
    }


    public void setTitleDescription(String m_titleDescription)
    {
        this.m_titleDescription = m_titleDescription;
    }


    public String getOccupation()
    {
        return m_occupation;
    }


    public void setOccupation(String m_occupation)
    {
        this.m_occupation = m_occupation;
    }


    public String getEStatementFax()
    {
        return m_eStatementFax;
    }


    public void setEStatementFax(String m_eStatementFax)
    {
        this.m_eStatementFax = m_eStatementFax;
    }


    public String getEStatementEmail()
    {
        return m_eStatementEmail;
    }


    public void setEStatementEmail(String m_eStatementEmail)
    {
        this.m_eStatementEmail = m_eStatementEmail;
    }


    public String getErrorMsg()
    {
        return m_errorMsg;
    }


    public void setErrorMsg(String errorMsg)
    {
        this.m_errorMsg = errorMsg;
    }


    
    public Timestamp getBirthday()
    {
        return m_birthday;
    }


    public void setBirthday(Timestamp m_birthday)
    {
        // Stores the reference as given, so a later setTime on the same Timestamp object shows
        // through getBirthday.
        this.m_birthday = m_birthday;
    }


    public String getNationality()
    {
        return m_nationality;
    }


    public void setNationality(String m_nationality)
    {
        this.m_nationality = m_nationality;
    }

     public String toString()
     {
         // StringBuffer.append of a null String writes the text null, so unset fields appear as
         // <null> instead of causing an exception.
         StringBuffer buffer = new StringBuffer();
         // Each field becomes name: <value>; in a fixed order with the error message first; for
         // example a customer code C1 gives custCode: <C1>; and the result always ends with a
         // trailing separator.
         buffer.append("errorMsg: <").append(m_errorMsg).append(">; ");
         buffer.append("aCCode: <").append(m_aCCode).append(">; ");
         buffer.append("aCStatus: <").append(m_aCStatus).append(">; ");
         buffer.append("custCode: <").append(m_custCode).append(">; ");
         buffer.append("docType: <").append(m_docType).append(">; ");
         buffer.append("docID: <").append(m_docID).append(">; ");
         buffer.append("aCName: <").append(m_aCName).append(">; ");
         buffer.append("custName: <").append(m_custName).append(">; ");
         buffer.append("indStaff: <").append(m_indStaff).append(">; ");
         buffer.append("addressLine1: <").append(m_addressLine1).append(">; ");
         buffer.append("addressLine2: <").append(m_addressLine2).append(">; ");
         buffer.append("addressLine3: <").append(m_addressLine3).append(">; ");
         buffer.append("district: <").append(m_district).append(">; ");
         buffer.append("countryCode: <").append(m_countryCode).append(">; ");
         buffer.append("phoneNum1: <").append(m_phoneNum1).append(">; ");
         buffer.append("phoneNum2: <").append(m_phoneNum2).append(">; ");
         buffer.append("martial: <").append(m_martial).append(">; ");
         buffer.append("sex: <").append(m_sex).append(">; ");
         buffer.append("titleCode: <").append(m_titleCode).append(">; ");
         buffer.append("titleDescription: <").append(m_titleDescription).append(">; ");
         buffer.append("occupation: <").append(m_occupation).append(">; ");
         buffer.append("eStatementFax: <").append(m_eStatementFax).append(">; ");
         buffer.append("eStatementEmail: <").append(m_eStatementEmail).append(">; ");
         // The birthday goes through Timestamp.toString, giving a form such as 1980-03-15
         // 00:00:00.0, or <null> when unset.
         buffer.append("birthday: <").append(m_birthday).append(">; ");
         buffer.append("nationality: <").append(m_nationality).append(">; ");
         return buffer.toString();
     }

   /**
    * One logger per class, created when the class loads through the framework's factory.
    */
   private static Logger logger = LoggerFactory.instance().getLogger(ClientBasicInfo.class);
        
}
