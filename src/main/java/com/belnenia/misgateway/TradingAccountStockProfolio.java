/*
 * Describes one account's holding in one stock: the booked quantity, buy and sell quantities split
 * into D1 and D2 buckets, a blocked quantity, and the holding's market and discount values. It is
 * a plain container written by setters and read by getters. No arithmetic links the fields, so for
 * example bookQuantity is not adjusted when buy or sell quantities are set.
 */
package com.belnenia.misgateway;

import java.math.BigDecimal;

public class TradingAccountStockProfolio {
	private TradingAccount 	account;
	/**
	 * Together with account, this identifies the holding; both are stored as given and may be
	 * null.
	 */
	private Stock	stock;
	private BigDecimal	bookQuantity;
	/**
	 * Quantities are BigDecimal rather than integers, so fractional amounts pass through
	 * unchanged.
	 */
	private	BigDecimal	buyQuantityD1;
	private BigDecimal	buyQuantityD2;
	private BigDecimal 	sellQuantityD1;
	private BigDecimal 	sellQuantityD2;
	private BigDecimal  blockQuantity;
	/**
	 * Set independently of quantities; nothing here multiplies a quantity by a price to produce
	 * it.
	 */
	private BigDecimal 	marketValue;
	private BigDecimal 	discountValue;

	public TradingAccount getAccount() {
		return account;
	}

	public BigDecimal getBookQuantity() {
		return bookQuantity;
	}

	public BigDecimal getBuyQuantityD1() {
		return buyQuantityD1;
	}

	public BigDecimal getBuyQuantityD2() {
		return buyQuantityD2;
	}

	public BigDecimal getDiscountValue() {
		return discountValue;
	}

	public BigDecimal getMarketValue() {
		return marketValue;
	}

	public void setAccount(TradingAccount account) {
		this.account = account;
	}

	public void setBookQuantity(BigDecimal bookQuantity) {
		this.bookQuantity = bookQuantity;
	}

	public void setBuyQuantityD1(BigDecimal buyQuantityD1) {
		this.buyQuantityD1 = buyQuantityD1;
	}

	public void setBuyQuantityD2(BigDecimal buyQuantityD2) {
		this.buyQuantityD2 = buyQuantityD2;
	}

	public void setDiscountValue(BigDecimal discountValue) {
		this.discountValue = discountValue;
	}

	public void setMarketValue(BigDecimal marketValue) {
		this.marketValue = marketValue;
	}

	public Stock getStock() {
		return stock;
	}

	public void setStock(Stock stock) {
		this.stock = stock;
	}

	public BigDecimal getBlockQuantity() {
		return blockQuantity;
	}

	public void setBlockQuantity(BigDecimal blockQuantity) {
		this.blockQuantity = blockQuantity;
	}

	public BigDecimal getSellQuantityD1() {
		return sellQuantityD1;
	}

	public BigDecimal getSellQuantityD2() {
		return sellQuantityD2;
	}

	public void setSellQuantityD1(BigDecimal sellQuantityD1) {
		this.sellQuantityD1 = sellQuantityD1;
	}

	public void setSellQuantityD2(BigDecimal sellQuantityD2) {
		this.sellQuantityD2 = sellQuantityD2;
	}
	
	/**
	 * Writes account and stock through their own toString, then each quantity and value as "name:
	 * <value>; ". Any field not set appears as null, and the line ends with a trailing "; ".
	 */
	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		
		buf.append("account: <").append(account).append(">; ");
		buf.append("stock: <").append(stock).append(">; ");
		buf.append("bookQuantity: <").append(bookQuantity).append(">; ");
		buf.append("buyQuantityD1: <").append(buyQuantityD1).append(">; ");
		buf.append("buyQuantityD2: <").append(buyQuantityD2).append(">; ");
		buf.append("sellQuantityD1: <").append(sellQuantityD1).append(">; ");
		buf.append("sellQuantityD2: <").append(sellQuantityD2).append(">; ");
		buf.append("blockQuantity: <").append(blockQuantity).append(">; ");
		buf.append("marketValue: <").append(marketValue).append(">; ");
		buf.append("discountValue: <").append(discountValue).append(">; ");
		
		return buf.toString();
	}

}
