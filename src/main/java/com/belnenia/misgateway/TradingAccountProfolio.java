/*
 * Holds one trading account's money figures as BigDecimal values, with a matching set of overseas
 * figures and a link to the TradingAccount they describe. Callers fill it through setters and read
 * it back through getters. No code here computes, validates or defaults any value, so a field that
 * was never set reads as null. No method needs another to run first, and toString writes out every
 * instance field in a fixed order for logging.
 */
package com.belnenia.misgateway;

import com.belnenia.framework.foundation.logging.Logger;
import com.belnenia.framework.foundation.logging.LoggerFactory;

import java.math.BigDecimal;

public class TradingAccountProfolio {
	/**
	 * The account these figures belong to. toString renders it through the account's own toString,
	 * so an unset account appears as null in the output.
	 */
	private TradingAccount 	account;

	/**
	 * Domestic and overseas figures come in pairs. Each overseas field is set on its own and is
	 * never derived here from its domestic counterpart, so keeping a pair consistent is the
	 * caller's job.
	 */
	private BigDecimal	unrealizedPL;
	private BigDecimal	overseasUnrealizedPL;
	private BigDecimal	balanceUSD;
	private BigDecimal	overseasBalanceUSD;
	private BigDecimal	balanceEquivValue;
	private BigDecimal	balanceEquivValueUSD;
	private BigDecimal	overseasBalanceEquivValue;
	private BigDecimal	overseasBalanceEquivValueUSD;
	private BigDecimal	overseasAvailableBalance;
	private BigDecimal	outstandingExposureLimit;
	/**
	 * The name does not say what amount this holds. It can be written through either
	 * setotherCurrency or setOtherCurrency, which are equivalent.
	 */
	private BigDecimal	otherCurrency;
	private BigDecimal	marginRequirement;
	private BigDecimal	cashBalance;
	/**
	 * Written by setbuyBackBalance and setBuyBackBalance, which have identical bodies.
	 */
	private BigDecimal	buyBackBalance;
	private BigDecimal 	overseasLedgerBalance;
	private BigDecimal 	overseasHoldBalance;
	/**
	 * The domestic side keeps pendingSettleD1 and pendingSettleD2 apart, but the overseas side
	 * holds a single pending-settlement figure.
	 */
	private BigDecimal 	overseasPendingSettleDN;
	private BigDecimal 	overseasClearingChequeD1;
	private BigDecimal 	overseasClearingChequeD2;
	private BigDecimal 	overseasOtherCurrency;
	private BigDecimal 	overseasCashBalance;
	private BigDecimal 	overseasStockMarketValue;
	private BigDecimal 	overseasStockDiscountValue;
	private BigDecimal 	overseasMarginRequirement;
	private BigDecimal	overseasBuyBackBalance;
	private BigDecimal	overseasBeginBalance;
	private BigDecimal	overseasTotalAvailableBalance;

	private BigDecimal	ledgerBalance; 	//Trading Ledger Balance

    /**
     * Written through setAvaliableBalance, spelled as it stands, and read through
     * getAvailableBalance.
     */
    private BigDecimal 	availableBalance;
    private BigDecimal 	stockMarketValue;
    private BigDecimal 	stockDiscountValue;
    private BigDecimal 	marginLimit;
    private BigDecimal 	outstandingMarginLimit;
    private BigDecimal 	holdBalance;
    private BigDecimal 	marginUsage;
    private BigDecimal 	accruedInterest;
    private BigDecimal 	beginBalance;
    /**
     * The D1 and D2 fields here and in the clearing-cheque pair are separate values. Nothing in
     * this class sums them or rolls one into the other.
     */
    private BigDecimal 	pendingSettleD1;
	private BigDecimal 	pendingSettleD2;
	private BigDecimal 	clearingChequeD1;
	private BigDecimal 	clearingChequeD2;
	private BigDecimal	swapBalance;
	private BigDecimal	swapContractBalance;
	/**
	 * Filled only by setTotalAvailableBalance and not computed from availableBalance or any other
	 * field.
	 */
	private BigDecimal totalAvailableBalance;

	/**
	 * Static, so it is looked up once when the class loads and is shared by all instances rather
	 * than created per portfolio.
	 */
	private static Logger logger = LoggerFactory.instance().getLogger(TradingAccountProfolio.class);
	
	/**
	 * Getters return the stored reference itself. Because BigDecimal is immutable, a caller cannot
	 * change this portfolio's figure through the returned value.
	 */
	public BigDecimal getTotalAvailableBalance() {
		return totalAvailableBalance;
	}

	public BigDecimal getOverseasOtherCurrency() {
		return overseasOtherCurrency;
	}
    
    public BigDecimal getBalanceEquivValueUSD() {
		return balanceEquivValueUSD;
	}
	
	public BigDecimal getLedgerBalance() {
		return ledgerBalance;
	}
    
    public BigDecimal getAvailableBalance() {
		return availableBalance;
	}
 
     public BigDecimal getStockMarketValue() {
		return stockMarketValue;
	}
    
    public BigDecimal getStockDiscountValue() {
		return stockDiscountValue;
	}
	
	public BigDecimal getMarginLimit() {
		return marginLimit;
	}
	
	public BigDecimal getMarginUsage() {
		return marginUsage;
	}
	
	public BigDecimal getOutstandingMarginLimit() {
		return outstandingMarginLimit;
	}
	
	public BigDecimal getAccruedInterest() {
		return accruedInterest;
	}
	
	public BigDecimal getBeginBalance() {
		return beginBalance;
	}
	
	

	public BigDecimal getPendingSettleD1() {
		return pendingSettleD1;
	}
	
	public BigDecimal getPendingSettleD2() {
		return pendingSettleD2;
	}
	
	public BigDecimal getClearingChequeD1() {
		return clearingChequeD1;
	}
	
	public BigDecimal getClearingChequeD2() {
		return clearingChequeD2;
	}
	
	public BigDecimal getSwapBalance() {
		return swapBalance;
	}
	
	/**
	 * Spelled with a lowercase s after get. Code that finds this getter by its exact name, such as
	 * reflection or property lookup, must use getswapContractBalance as written.
	 */
	public BigDecimal getswapContractBalance() {
		return swapContractBalance;
	}
	
	public BigDecimal getOtherCurrency() {
		return otherCurrency;
	}

	public BigDecimal getMarginRequirement() {
		return marginRequirement;
	}
	
	public BigDecimal getCashBalance() {
		return cashBalance;
	}
	
	public BigDecimal getBuyBackBalance() {
		return buyBackBalance;
	}

	public BigDecimal getOverseasLedgerBalance()
	{
		return overseasLedgerBalance;
	}
	
	public BigDecimal getOverseasHoldBalance()
	{
		return overseasHoldBalance;
	}
    
	public BigDecimal getOverseasPendingSettleDN()
	{
		return overseasPendingSettleDN;
	}
	
	public BigDecimal getOverseasClearingChequeD1()
	{
		return overseasClearingChequeD1;
	}
	
	public BigDecimal getOverseasClearingChequeD2()
	{
		return overseasClearingChequeD2;
	}
    
	public BigDecimal getOverseasCashBalance()
	{
		return overseasCashBalance;
	}
	
	public BigDecimal getOverseasStockMarketValue()
	{
		return overseasStockMarketValue;
	}
    
	public BigDecimal getOverseasStockDiscountValue()
	{
		return overseasStockDiscountValue;
	}
    
	public BigDecimal getOverseasMarginRequirement()
	{
		return overseasMarginRequirement;
	}
    
	public BigDecimal getOverseasBuyBackBalance()
	{
		return overseasBuyBackBalance;
	}

	public BigDecimal getOverseasBeginBalance()
	{
		return overseasBeginBalance;
	}

	public BigDecimal getOverseasTotalAvailableBalance()
	{
		return overseasTotalAvailableBalance;
	}
	/**
	 * Returns whatever the caller last stored, or null if nothing was set. No value here is
	 * recalculated when other fields change.
	 */
	public BigDecimal getUnrealizedPL()
	{
		return unrealizedPL;	
	}
	public BigDecimal getOverseasUnrealizedPL()
	{
		return overseasUnrealizedPL;		
	}
	public BigDecimal getBalanceUSD()
	{
		return balanceUSD;
	}
	public BigDecimal getOverseasBalanceUSD()
	{
		return overseasBalanceUSD;
	}
	public BigDecimal getBalanceEquivValue()
	{
		return balanceEquivValue;
	}
	public BigDecimal getOverseasBalanceEquivValue()
	{
		return overseasBalanceEquivValue;
	}
	public BigDecimal getOverseasBalanceEquivValueUSD()
	{
		return overseasBalanceEquivValueUSD;
	}
	public BigDecimal getOutstandingExposureLimit()
	{
		return outstandingExposureLimit;
	}

	/**
	 * Setters store the argument exactly as given: no null check, no rounding and no scale change.
	 * For example, 10.5 and 10.50 stay distinct: equals treats them as different values, while
	 * compareTo returns 0.
	 */
	public void setOverseasOtherCurrency(BigDecimal overseasOtherCurrency) {
		this.overseasOtherCurrency = overseasOtherCurrency;
	}
    
    public void setOverseasBalanceEquivValue(BigDecimal overseasBalanceEquivValue) {
		this.overseasBalanceEquivValue = overseasBalanceEquivValue;
	}
	
	public void setBalanceEquivValueUSD(BigDecimal balanceEquivValueUSD) {
		this.balanceEquivValueUSD = balanceEquivValueUSD;
	}
	
	public void setLedgerBalance(BigDecimal ledgerBalance) {
		this.ledgerBalance = ledgerBalance;
	}
	
	/**
	 * The name is spelled Avaliable, but the method writes the availableBalance field that
	 * getAvailableBalance returns.
	 */
	public void setAvaliableBalance(BigDecimal availableBalance) {
		this.availableBalance = availableBalance;
	}
	
	public void setStockMarketValue(BigDecimal stockMarketValue) {
		this.stockMarketValue = stockMarketValue;
	}
	
	public void setStockDiscountValue(BigDecimal stockDiscountValue) {
		this.stockDiscountValue = stockDiscountValue;
	}
	
	public void setMarginLimit(BigDecimal marginLimit) {
		this.marginLimit = marginLimit;
	}
	
	public void setOutstandingMarginLimit(BigDecimal outstandingMarginLimit) {
		this.outstandingMarginLimit = outstandingMarginLimit;
	}
	
	/**
	 * The value stored here appears in the toString output.
	 */
	public void setHoldBalance(BigDecimal holdBalance) {
		this.holdBalance = holdBalance;
	}
	
	public void setMarginUsage(BigDecimal marginUsage) {
		this.marginUsage = marginUsage;
	}
	
	public void setAccruedInterest(BigDecimal accruedInterest) {
		this.accruedInterest = accruedInterest;
	}
	
	public void setBeginBalance(BigDecimal beginBalance) {
		this.beginBalance = beginBalance;
	}
	
	public void setPendingSettleD1(BigDecimal pendingSettleD1) {
		this.pendingSettleD1 = pendingSettleD1;
	}
	
	public void setPendingSettleD2(BigDecimal pendingSettleD2) {
		this.pendingSettleD2 = pendingSettleD2;
	}
	
	public void setClearingChequeD1(BigDecimal clearingChequeD1) {
		this.clearingChequeD1 = clearingChequeD1;
	}
	
	public void setClearingChequeD2(BigDecimal clearingChequeD2) {
		this.clearingChequeD2 = clearingChequeD2;
	}
	
	public void setSwapBalance(BigDecimal swapBalance) {
		this.swapBalance = swapBalance;
	}
	
	/**
	 * Lowercase after set, like the matching getter. It writes the same field that
	 * getswapContractBalance reads.
	 */
	public void setswapContractBalance(BigDecimal swapContractBalance) {
		this.swapContractBalance = swapContractBalance;
	}
	
	/**
	 * Writes the same otherCurrency field as setOtherCurrency further down. If both are called,
	 * the later call's value replaces the earlier one.
	 */
	public void setotherCurrency(BigDecimal otherCurrency) {
		this.otherCurrency = otherCurrency;
	}

	public void setMarginRequirement(BigDecimal marginRequirement) {
		this.marginRequirement = marginRequirement;
	}

	public void setCashBalance(BigDecimal cashBalance) {
		this.cashBalance = cashBalance;
	}
	
	/**
	 * Equivalent to setBuyBackBalance further down. Both assign buyBackBalance directly, so the
	 * last call wins.
	 */
	public void setbuyBackBalance(BigDecimal buyBackBalance) {
		this.buyBackBalance = buyBackBalance;
	}
	
	public void setOverseasLedgerBalance(BigDecimal overseasLedgerBalance)
	{
		this.overseasLedgerBalance = overseasLedgerBalance;
	}
    
	public void setOverseasHoldBalance(BigDecimal overseasHoldBalance)
	{
		this.overseasHoldBalance = overseasHoldBalance;
	}

	public void setOverseasPendingSettleDN(BigDecimal overseasPendingSettleDN)
	{
		this.overseasPendingSettleDN = overseasPendingSettleDN;
	}
	
	public void setOverseasClearingChequeD1(BigDecimal overseasClearingChequeD1)
	{
		this.overseasClearingChequeD1 = overseasClearingChequeD1;
	}
	
	public void setOverseasClearingChequeD2(BigDecimal overseasClearingChequeD2)
	{
		this.overseasClearingChequeD2 = overseasClearingChequeD2;
	}

	public void setOverseasCashBalance(BigDecimal overseasCashBalance)
	{
		this.overseasCashBalance = overseasCashBalance;
	}
    
	public void setOverseasStockMarketValue(BigDecimal overseasStockMarketValue)
	{
		this.overseasStockMarketValue = overseasStockMarketValue;
	}

	public void setOverseasStockDiscountValue(BigDecimal overseasStockDiscountValue)
	{
		this.overseasStockDiscountValue = overseasStockDiscountValue;
	}
	
	public void setOverseasMarginRequirement(BigDecimal overseasMarginRequirement)
	{
		this.overseasMarginRequirement = overseasMarginRequirement;
	}
	
	public void setOverseasBuyBackBalance(BigDecimal overseasBuyBackBalance)
	{
		this.overseasBuyBackBalance = overseasBuyBackBalance;
	}

	public void setOverseasBeginBalance(BigDecimal overseasBeginBalance)
	{
		this.overseasBeginBalance = overseasBeginBalance;
	}

	public void setOverseasTotalAvailableBalance(BigDecimal overseasTotalAvailableBalance)
	{
		this.overseasTotalAvailableBalance = overseasTotalAvailableBalance;
	}

	public void setUnrealizedPL(BigDecimal unrealizedPL)
	{
		this.unrealizedPL = unrealizedPL;	
	}
	
	public void setOverseasUnrealizedPL(BigDecimal overseasUnrealizedPL)
	{
		this.overseasUnrealizedPL = overseasUnrealizedPL;		
	}
	
	public void setBalanceUSD(BigDecimal balanceUSD)
	{
		this.balanceUSD = balanceUSD;
	}
	
	public void setOverseasBalanceUSD(BigDecimal overseasBalanceUSD)
	{
		this.overseasBalanceUSD = overseasBalanceUSD;
	}
	
	public void setBalanceEquivValue(BigDecimal balanceEquivValue)
	{
		this.balanceEquivValue = balanceEquivValue;
	}
	
	public void setOverseasBalanceEquivValueUSD(BigDecimal overseasBalanceEquivValueUSD)
	{
		this.overseasBalanceEquivValueUSD = overseasBalanceEquivValueUSD;
	}
	
	/**
	 * The matching getter, getOverseasAvailableBalance, comes after the setters rather than with
	 * the other overseas getters.
	 */
	public void setOverseasAvailableBalance(BigDecimal overseasAvailableBalance)
	{
		this.overseasAvailableBalance = overseasAvailableBalance;
	}
	
	public void setOutstandingExposureLimit(BigDecimal outstandingExposureLimit)
	{
		this.outstandingExposureLimit = outstandingExposureLimit;
	}

	public void setTotalAvailableBalance(BigDecimal totalAvailableBalance) {
		this.totalAvailableBalance = totalAvailableBalance;
	}
	
	public BigDecimal getOverseasAvailableBalance()
	{
		return overseasAvailableBalance;
	}
	
	/**
	 * Sets the otherCurrency.
	 * @param otherCurrency The otherCurrency to set
	 */
	public void setOtherCurrency(BigDecimal otherCurrency) {
		// Identical in effect to setotherCurrency. Either name may be used.
		this.otherCurrency = otherCurrency;
	}

	/**
	 * Sets the buyBackBalance.
	 * @param buyBackBalance The buyBackBalance to set
	 */
	public void setBuyBackBalance(BigDecimal buyBackBalance) {
		// Identical in effect to setbuyBackBalance.
		this.buyBackBalance = buyBackBalance;
	}
	
	public TradingAccount getAccount() {
		return account;
	}

	/**
	 * Stored as given; a null account is accepted and later prints as null in toString.
	 */
	public void setAccount(TradingAccount account) {
		this.account = account;
	}
	
	/**
	 * Builds one line with a "name: <value>; " entry for each field. The account comes first, then
	 * the fields in the order they are declared, ending with totalAvailableBalance.
	 * StringBuffer.append(Object) writes null for an unset field. A set BigDecimal prints through
	 * its own toString, so 1500.50 appears as ledgerBalance: <1500.50>; and a value with a
	 * negative scale, such as 1E+3, keeps its exponent form.
	 */
	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append("account: <").append(account).append(">; ");

		buf.append("unrealizedPL: <").append(unrealizedPL).append(">; ");
		buf.append("overseasUnrealizedPL: <").append(overseasUnrealizedPL).append(">; ");
		buf.append("balanceUSD: <").append(balanceUSD).append(">; ");
		buf.append("overseasBalanceUSD: <").append(overseasBalanceUSD).append(">; ");
		buf.append("balanceEquivValue: <").append(balanceEquivValue).append(">; ");
		buf.append("balanceEquivValueUSD: <").append(balanceEquivValueUSD).append(">; ");
		buf.append("overseasBalanceEquivValue: <").append(overseasBalanceEquivValue).append(">; ");
		buf.append("overseasBalanceEquivValueUSD: <").append(overseasBalanceEquivValueUSD).append(">; ");
		buf.append("overseasAvailableBalance: <").append(overseasAvailableBalance).append(">; ");
		buf.append("outstandingExposureLimit: <").append(outstandingExposureLimit).append(">; ");
		buf.append("otherCurrency: <").append(otherCurrency).append(">; ");
		buf.append("marginRequirement: <").append(marginRequirement).append(">; ");
		buf.append("cashBalance: <").append(cashBalance).append(">; ");
		buf.append("buyBackBalance: <").append(buyBackBalance).append(">; ");
        buf.append("overseasLedgerBalance: <").append(overseasLedgerBalance).append(">; ");
        buf.append("overseasHoldBalance: <").append(overseasHoldBalance).append(">; ");
        buf.append("overseasPendingSettleDN: <").append(overseasPendingSettleDN).append(">; ");
        buf.append("overseasClearingChequeD1: <").append(overseasClearingChequeD1).append(">; ");
        buf.append("overseasClearingChequeD2: <").append(overseasClearingChequeD2).append(">; ");
        buf.append("overseasOtherCurrency: <").append(overseasOtherCurrency).append(">; ");
        buf.append("overseasCashBalance: <").append(overseasCashBalance).append(">; ");
        buf.append("overseasStockMarketValue: <").append(overseasStockMarketValue).append(">; ");
        buf.append("overseasStockDiscountValue: <").append(overseasStockDiscountValue).append(">; ");
        buf.append("overseasMarginRequirement: <").append(overseasMarginRequirement).append(">; ");
        buf.append("overseasBuyBackBalance: <").append(overseasBuyBackBalance).append(">; ");
        buf.append("overseasBeginBalance: <").append(overseasBeginBalance).append(">; ");
        buf.append("overseasTotalAvailableBalance: <").append(overseasTotalAvailableBalance).append(">; ");
        
        // The domestic fields follow the overseas group directly. Only the usual "; " separator
        // marks the boundary between the two groups.
        buf.append("ledgerBalance: <").append(ledgerBalance).append(">; ");
        buf.append("availableBalance: <").append(availableBalance).append(">; ");
        buf.append("stockMarketValue: <").append(stockMarketValue).append(">; ");
        buf.append("stockDiscountValue: <").append(stockDiscountValue).append(">; ");
        buf.append("marginLimit: <").append(marginLimit).append(">; ");
        buf.append("outstandingMarginLimit: <").append(outstandingMarginLimit).append(">; ");
        buf.append("holdBalance: <").append(holdBalance).append(">; ");
        buf.append("marginUsage: <").append(marginUsage).append(">; ");
        buf.append("accruedInterest: <").append(accruedInterest).append(">; ");
        buf.append("beginBalance: <").append(beginBalance).append(">; ");
        buf.append("pendingSettleD1: <").append(pendingSettleD1).append(">; ");
        buf.append("pendingSettleD2: <").append(pendingSettleD2).append(">; ");
        buf.append("clearingChequeD1: <").append(clearingChequeD1).append(">; ");
        buf.append("clearingChequeD2: <").append(clearingChequeD2).append(">; ");
        buf.append("swapBalance: <").append(swapBalance).append(">; ");
        buf.append("swapContractBalance: <").append(swapContractBalance).append(">; ");
        buf.append("totalAvailableBalance: <").append(totalAvailableBalance).append(">; ");
		// The result ends with a trailing "; " after totalAvailableBalance. Any code that parses
		// this text must allow for that separator.
		return buf.toString();
	} 

}
