package com.belnenia.misgateway;

import java.sql.Timestamp;

/**
 * Value object for one trading account; only the one-argument constructor derives a company code.
 */
public class TradingAccount
{
    /**
     *  Trading Account ID
     */
    private String accountID;

    /**
     * Trading account name
     */
    private String accountName;

    /**
     *  Account class
     */
    private String accountClass;

    /**
     * Company code
     */
    private String compCode;

    /**
     * The dates below stay null until set; validMSA needs msaExpiryDate set.
     */
    private Timestamp inputDate;

    private Timestamp openDate;

    private Timestamp closeDate;

    private Timestamp lastTransactionRequestDate;
    /**
     * Trading Account status
     */
    private String 	status;


    private boolean msaSigned	;

    private Timestamp msaExpiryDate		;


    /**
     * Constructor for TradingAccount.
     */
    public TradingAccount()
    {
    }

    /**
     *
     * basic info only needed for enquiry
     */
    public TradingAccount(String accountID)
    {
        this.accountID = accountID;
        // A null ID throws here, and an ID shorter than two characters throws
        // StringIndexOutOfBoundsException. "01..." gives FOP, anything else BelneNia; for example
        // "0112345" gives FOP and "0212345" gives BelneNia.
        String compCode = accountID.substring(0,2).equalsIgnoreCase("01")?"FOP":"BelneNia";
        setCompCode(compCode);
    }

    /**
     * Constructor for TradingAccount.
     */
    public TradingAccount(String accountID, String accountName, String accountClass)
    {
        // The company code stays null with this constructor.
        this.accountID = accountID;
        this.accountName = accountName;
        this.accountClass = accountClass;
    }

    /**
     * Returns the accountID.
     * @return String
     */
    public String getAccountID()
    {
        return accountID;
    }

    /**
     * Sets the accountID.
     * @param accountID The accountID to set
     */
    public void setAccountID(String accountID)
    {
        this.accountID = accountID;
    }

    /**
     * Returns the accountName.
     * @return String
     */
    public String getAccountName()
    {
        return accountName;
    }

    /**
     * Sets the accountName.
     * @param accountName The accountName to set
     */
    public void setAccountName(String accountName)
    {
        this.accountName = accountName;
    }

    /**
     * Returns the accountClass.
     * @return String
     */
    public String getAccountClass()
    {
        return accountClass;
    }

    /**
     * Sets the accountClass.
     * @param accountClass The accountClass to set
     */
    private void setAccountClass(String accountClass)
    {
        // Private, so the class can only be set through the three-argument constructor.
        this.accountClass = accountClass;
    }

    /**
     * Returns the inputDate.
     * @return Timestamp
     */
    public Timestamp getInputDate()
    {
        return inputDate;
    }

    /**
     * Sets the inputDate.
     * @param inputDate The inputDate to set
     */
    public void setInputDate(Timestamp inputDate)
    {
        this.inputDate = inputDate;
    }

    /**
     * Returns the openDate.
     * @return Timestamp
     */
    public Timestamp getOpenDate()
    {
        return openDate;
    }

    /**
     * Sets the openDate.
     * @param openDate The openDate to set
     */
    public void setOpenDate(Timestamp openDate)
    {
        this.openDate = openDate;
    }

    /**
     * Returns the closeDate.
     * @return Timestamp
     */
    public Timestamp getCloseDate()
    {
        return closeDate;
    }

    /**
     * Sets the closeDate.
     * @param closeDate The closeDate to set
     */
    public void setCloseDate(Timestamp closeDate)
    {
        this.closeDate = closeDate;
    }

    /**
     * Returns the lastTransactionRequestDate.
     * @return Timestamp
     */
    public Timestamp getLastTransactionRequestDate()
    {
        return lastTransactionRequestDate;
    }

    /**
     * Sets the lastTransactionRequestDate.
     * @param lastTransactionRequestDate The lastTransactionRequestDate to set
     */
    public void setLastTransactionRequestDate(Timestamp lastTransactionRequestDate)
    {
        this.lastTransactionRequestDate = lastTransactionRequestDate;
    }

    /**
     * Returns the status.
     * @return String
     */
    public String getStatus()
    {
        return status;
    }

    /**
     * Sets the status.
     * @param status The status to set
     */
    public void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * Returns the CompCode.
     * @return String
     */
    public String getCompCode()
    {
        return compCode;
    }

    /**
     * Set the CompCode.
     * @param compCode
     */
    public void setCompCode(String compCode)
    {
        this.compCode = compCode;
    }

    /**
     * Returns the MSA signed flag
     * @return boolean
     */
    public boolean isMsaSigned()
    {
        return msaSigned;
    }

    /**
     * set the MSA signed flag
     * @param msaSigned
     */
    public void setMsaSigned(boolean msaSigned)
    {
        this.msaSigned = msaSigned;
    }

    /**
     * Returns the MSA expiry date
     * @return Timestamp
     */
    public Timestamp getMsaExpiryDate()
    {
        return msaExpiryDate;
    }
    /**
     * Set the MSA expiry date
     * @param msaExpiryDate
     */
    public void setMsaExpiryDate(Timestamp msaExpiryDate)
    {
        this.msaExpiryDate = msaExpiryDate;
    }

    /**
     * Method validMSA.  check the validation of MSA
     * @param t the time to check against
     * @return boolean
     */
    public boolean validMSA(Timestamp t)
    {
        //return true if expiry date is after current time

        if (msaExpiryDate.after(t) && msaSigned)
            return true;
        else
            return false;

    }

    /**
     * Null fields print as "<null>"; the MSA flag prints true or false.
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();

        buffer.append("accountID: <").append(accountID).append(">; ");
        buffer.append("accountName: <").append(accountName).append(">; ");
        buffer.append("accountClass: <").append(accountClass).append(">; ");
        buffer.append("compCode: <").append(compCode).append(">; ");
        buffer.append("inputDate: <").append(inputDate).append(">; ");
        buffer.append("openDate: <").append(openDate).append(">; ");
        buffer.append("closeDate: <").append(closeDate).append(">; ");
        buffer.append("lastTransactionRequestDate: <").append(lastTransactionRequestDate).append(">; ");
        buffer.append("status: <").append(status).append(">; ");
        buffer.append("msaSigned: <").append(msaSigned).append(">; ");
        buffer.append("msaExpiryDate: <").append(msaExpiryDate).append(">; ");

        return buffer.toString();

    }
}
