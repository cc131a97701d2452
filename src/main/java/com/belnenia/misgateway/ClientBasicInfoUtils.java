/*
 * Runs stored procedures over a connection the caller supplies, through DBBroker.executeQuery, and
 * turns each returned row into a new TradingAccount or ClientBasicInfo collected in a List. The
 * lookups by partial account code, by document type and ID, and by customer code all call the
 * private getCustBasicInfo, passing empty strings for the criteria they do not use and a null
 * birthday. The birthday lookup uses its own procedure and fills only the customer code. Every
 * query method logs and rethrows failures and closes its RowSet in finally; none of them closes
 * the Connection, which stays the caller's to manage.
 */
package com.belnenia.misgateway;

import com.belnenia.framework.foundation.logging.Logger;
import com.belnenia.framework.foundation.logging.LoggerFactory;
import com.belnenia.framework.platform.persist.DBBroker;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.sql.RowSet;

/**
 * Only static methods; nothing is kept between calls except the shared logger.
 */
public class ClientBasicInfoUtils
{
    
    /**
     * 	Invoke sp_getACListByCustCode, get the Trading Account List of a specific CustomerCode 
     * 
     */
    public static List getAccList(Connection conn,
                                          String custCode)
                                          throws Exception
    {
        // define variables
        final String query = "{call belnenia..sp_getACListByCustCode(?)}";
        // params and types are parallel: types[i] is the SQL type for params[i], so adding a
        // parameter means extending both arrays and the placeholder list in the call text.
        final Object[] params = {custCode};
        final int[] types = {Types.VARCHAR};
        TradingAccount tradingAccount = null;
        RowSet rs = null;
        List list = new ArrayList();
        
        try
        {
            // Binds the parameters in array order to the placeholders and returns the result rows
            // as a RowSet; any failure lands in the catch blocks below.
            rs = DBBroker.executeQuery(query, params, types, conn);
            
            while (rs.next())
            {
                // A fresh object per row, so list entries never share state; only account ID,
                // status and close date are filled, and the other TradingAccount fields keep their
                // defaults.
                tradingAccount = new TradingAccount();        
                tradingAccount.setAccountID(rs.getString(1));
                tradingAccount.setStatus(rs.getString(2));
                // Read as a timestamp, not parsed from text; a null close date stays null.
                tradingAccount.setCloseDate(rs.getTimestamp(3));
                list.add(tradingAccount);
            }
        }
        catch (SQLException ex)
        {
            logger.error(new StringBuffer("SQLException caught in getAccList : ").append(ex.toString()).toString());
            // Rethrown after logging so the caller still sees the original exception type.
            throw ex;
        }
        catch (Exception ex)
        {
            logger.error(new StringBuffer("Exception caught in getAccList : ").append(ex.toString()).toString());
            throw ex;
        }
        finally
        {        
            try 
            {
                // Closed in finally so the row set is released on success and on failure; rs is
                // still null when executeQuery itself threw.
                if (rs != null)  rs.close();
            } 
            catch(SQLException ex) 
            {
                logger.error(ex);
                // A close failure is rethrown from finally, and by Java's rules it then replaces
                // any exception already leaving the try block.
                throw ex;
            } 	
        }			  

        // Rows appear in the order the procedure returned them; no rows gives an empty list, not
        // null.
        return list;
    }

    /**
     *  get Trading Account details from PartialACCode, 
     *  using method getCustBasicInfo(Connection,String,String,String,String,Date)
     */		
    public static List getCustList(Connection conn,
                               		String partialACCode)
                               		throws Exception
    {
        List list = new ArrayList();
        try
        {
            // Only the partial code is non-empty; the other text criteria are empty strings and
            // the birthday is null, all passed through unchanged.
            list = getCustBasicInfo(conn,"",partialACCode,"","",null);
        }
        
        catch (Exception ex)
        {
            // getCustBasicInfo has already logged the failure once, so it is logged a second time
            // here before being rethrown.
            logger.error(ex);
            throw ex;
        }

        return list;
    }
    
    /**
     *  get the customer codes of customers with the given birthday (month and day), 
     *  
     */		
    public static List getCustList(Connection conn,
                               		Timestamp birthday)
                               		throws Exception
    {
        // define variables
        final String query = "{call belnenia..sp_CustGetListbyBirthday(?, ?)}";
        // The parameter must not be null; getMonth below would throw.
        // getMonth counts from 0, so a January birthday gives 0 and is sent as 1; getDate already
        // counts from 1. Both use the JVM's default time zone.
        final Integer brithdayMonth = new Integer(birthday.getMonth()+1);
        final Integer brithdayDay = new Integer(birthday.getDate());
        // For example, a birthday of 15 March gives getMonth 2, so the parameters become 3 and 15;
        // the year and time of day are dropped.
        final Object[] params = {brithdayMonth,brithdayDay};
        final int[] types = {Types.INTEGER, Types.INTEGER};
        
        RowSet rs = null;
        ClientBasicInfo cBasicInfo = null;
        List list = new ArrayList();

        try
        {
            rs = DBBroker.executeQuery(query, params, types, conn);
            // Each row yields a ClientBasicInfo with only the customer code from column 1; every
            // other field stays null.
            while (rs.next())
            {
                cBasicInfo = new ClientBasicInfo();
                cBasicInfo.setCustCode(rs.getString(1));
                list.add(cBasicInfo);
            }

        }
        catch (SQLException ex)
        {
            logger.error(new StringBuffer("SQLException caught in getCustList : ").append(ex.toString()).toString());
            throw ex;
        }
        catch (Exception ex)
        {
            logger.error(new StringBuffer("Exception caught in getCustList : ").append(ex.toString()).toString());
            throw ex;
        }
        finally
        {
            
            try 
            {
                if (rs != null)  rs.close();
            } 
            catch(SQLException ex) 
            {
                logger.error(ex);
                throw ex;
            } 	
        }
        return list;
    }

    /**
     *  get Trading Account details from DocType and DocID, 
     *  using method getCustBasicInfo(Connection,String,String,String,String,Date)
     */		
    public static List getCustList(Connection conn,
                               		String docType,
                               		String docID)
                               		throws Exception
    {
        List list = new ArrayList();
        
        try
        {
           // Same route as the partial-code lookup, with docType and docID as the only non-empty
           // criteria.
           list = getCustBasicInfo(conn,"","",docType,docID,null);
        }
        
        catch (Exception ex)
        {
            logger.error(ex);
            throw ex;
        }

        return list;
    }
    
    /**
     *  get Trading Account details from CustCode
     */		
    public static List getCustBasicInfo(Connection conn,
                               		String custCode)
                               		throws Exception
    {
        List list = new ArrayList();
        try
        {
            // custCode is the only non-empty criterion; the six-argument call picks the private
            // overload by its argument count.
            list = getCustBasicInfo(conn,custCode,"","","",null);
        }
        
        catch (Exception ex)
        {
            logger.error(ex);
            throw ex;
        }

        return list;
    }

    
    /**
     *  get Trading Account details from CustCode, PartialACCode, DocType, DocID
     */		
    private static List getCustBasicInfo(Connection conn,
                               		String custCode,
                               		String aCCode,
                               		String docType,
                               		String docID,
                                        java.util.Date birthday)
                               		throws Exception
    {
        // define variables
        final String query = "{call belnenia..sp_GetClientInfoFromEServices(?, ?, ?, ?, ?)}";
        // build the parameters; the order of types must match the five procedure parameters
        final Object[] params = {custCode, aCCode, docType,docID,birthday};
        // Every caller in this class passes a null birthday, so the fifth parameter is always
        // bound as a null of type TIMESTAMP.
        final int[] types = {Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,Types.VARCHAR,Types.TIMESTAMP};

        RowSet rs = null;
        ClientBasicInfo cBasicInfo = null;
        List list = new ArrayList();
        
        try
        {
            rs = DBBroker.executeQuery(query, params, types, conn);
            
            // Columns are read by position 1 to 24, so the procedure's column order is a contract:
            // inserting or reordering a column would shift every later field with no error, since
            // all but column 23 are read as strings.
            while (rs.next())
            {
                cBasicInfo = new ClientBasicInfo();
                cBasicInfo.setACCode(rs.getString(1));
                cBasicInfo.setACStatus(rs.getString(2));
                cBasicInfo.setCustCode(rs.getString(3));
                cBasicInfo.setDocType(rs.getString(4));
                cBasicInfo.setDocID(rs.getString(5));
                cBasicInfo.setACName(rs.getString(6));
                cBasicInfo.setCustName(rs.getString(7));
                cBasicInfo.setIndStaff(rs.getString(8));
                cBasicInfo.setAddressLine1(rs.getString(9));
                cBasicInfo.setAddressLine2(rs.getString(10));
                cBasicInfo.setAddressLine3(rs.getString(11));
                cBasicInfo.setDistrict(rs.getString(12));
                cBasicInfo.setCountryCode(rs.getString(13));
                cBasicInfo.setPhoneNum1(rs.getString(14));
                cBasicInfo.setPhoneNum2(rs.getString(15));
                cBasicInfo.setMartial(rs.getString(16));
                cBasicInfo.setSex(rs.getString(17));
                cBasicInfo.setTitleCode(rs.getString(18));
                cBasicInfo.setTitleDescription(rs.getString(19));
                cBasicInfo.setOccupation(rs.getString(20));
                cBasicInfo.setEStatementFax(rs.getString(21));
                cBasicInfo.setEStatementEmail(rs.getString(22));
                // Column 23 is the only one read as a timestamp; a null there stays null.
                cBasicInfo.setBirthday(rs.getTimestamp(23));
                cBasicInfo.setNationality(rs.getString(24));
                list.add(cBasicInfo);
            }
            
        }
        catch (SQLException ex)
        {
            logger.error(new StringBuffer("SQLException caught in getClientBasicPortfolio : ").append(ex.toString()).toString());
            throw ex;
        }
        catch (Exception ex)
        {
            logger.error(new StringBuffer("Exception caught in getClientBasicPortfolio : ").append(ex.toString()).toString());
            throw ex;
        }
        finally
        {
            
            try 
            {
                if (rs != null)  rs.close();
            } 
            catch(SQLException ex) 
            {
                logger.error(ex);
                throw ex;
            } 	
        }

        return list;
    }
    

    /**
     * Shared by all the static methods above and created when the class loads.
     */
    private static Logger logger = LoggerFactory.instance().getLogger(ClientBasicInfoUtils.class);
        
}
