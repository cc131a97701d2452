/*
 * Holds the descriptive data and previous closing price of one security: market and stock codes,
 * full and short names, currency, type, m_logSize and the price. Fields are filled through the
 * four-argument constructor or the setters with no validation, and toString prints them all for
 * logging.
 */
package com.belnenia.misgateway;

import com.belnenia.framework.foundation.logging.Logger;
import com.belnenia.framework.foundation.logging.LoggerFactory;

import java.math.BigDecimal;

public class Stock
{
    private String m_marketCode;

    private String m_stockCode;
    
    private String m_stockName;

    
    private String m_stockShortName;

    private String m_currency;
    
    private String m_type;

    /**
     * A primitive int, so it reads 0 rather than null until setLogSize runs.
     */
    private int m_logSize; 		

    /**
     * Null until set; a BigDecimal keeps the scale it was given.
     */
    private BigDecimal m_previousClosigPrice;

    private static Logger logger = LoggerFactory.instance().getLogger(Stock.class);

    public Stock()
    {
    }

    
    /**
     * Sets only the two codes and two names; currency, type and price stay null and m_logSize
     * stays 0.
     */
    public Stock(String marketCode, String stockCode,
                 String stockName, String stockShortName)
     {
      	m_marketCode = marketCode;
      	m_stockCode = stockCode; 
    	m_stockName = stockName; 
      	m_stockShortName = stockShortName; 
     }

     public String getMarketCode()
     {
         return m_marketCode;
     }

     public void setMarketCode(String marketCode)
     {
         m_marketCode = marketCode;
     }

     public String getStockCode()
     {
         return m_stockCode;
     }

     public void setStockCode(String code)
     {
         m_stockCode = code;
     }

     public String getStockName()
     {
         return m_stockName;
     }

     public void setStockName(String name)
     {
         m_stockName = name;
     }

     public String getStockShortName()
     {
         return m_stockShortName;
     }

     public void setStockShortName(String shortName)
     {
         m_stockShortName = shortName;
     }

     public String getCurrency()
     {
         return m_currency;
     }

     public void setCurrency(String currency)
     {
         m_currency = currency;
     }

	public String getType()
	{
		return m_type;
	}

	public void setType(String type)
	{
		m_type = type;
	}

	public int getLogSize()
	{
		return m_logSize;
	}

    	public void setLogSize(int logSize)
	{
		m_logSize = logSize;
	}

	public BigDecimal getPreviousClosigPrice()
	{
		return m_previousClosigPrice;
	}

    	public void setPreviousClosigPrice(BigDecimal previousClosigPrice)
	{
		m_previousClosigPrice = previousClosigPrice;
	}

     public String toString()
     {
         StringBuffer buffer = new StringBuffer();

         // Each field becomes name: <value>; in declaration order; for new Stock("M", "S", "N",
         // "SN") the output begins marketCode: <M>; stockCode: <S>; and ends previousClosigPrice:
         // <null>; since the price was never set.
         buffer.append("marketCode: <").append(m_marketCode).append(">; ");
         buffer.append("stockCode: <").append(m_stockCode).append(">; ");
         buffer.append("stockName: <").append(m_stockName).append(">; ");
         buffer.append("stockShortName: <").append(m_stockShortName).append(">; ");
         buffer.append("currency: <").append(m_currency).append(">; ");
         buffer.append("type: <").append(m_type).append(">; ");
         buffer.append("logSize: <").append(m_logSize).append(">; ");
         // BigDecimal.toString keeps the scale, so a price of 12.50 prints as 12.50, not 12.5.
         buffer.append("previousClosigPrice: <").append(m_previousClosigPrice).append(">; ");
         return buffer.toString();
     }

}
