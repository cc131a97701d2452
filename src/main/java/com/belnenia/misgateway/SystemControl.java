/*
 * Reads the TWD column of the system control table through a JDBC connection supplied at
 * construction. getTradeDay returns the first row's value, or null when there are no rows, the
 * value is null or any exception occurs; exceptions are logged, not thrown.
 */
package com.belnenia.misgateway;

import com.belnenia.framework.foundation.logging.Logger;
import com.belnenia.framework.foundation.logging.LoggerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 *  Reads values from the system control table.
 *
 */
public class SystemControl {
    private Connection conn;


    private static Logger logger = LoggerFactory.instance().getLogger(SystemControl.class);
    

    /**
     * Leaves conn null; getTradeDay then fails on prepareStatement inside its try, logs the
     * NullPointerException and returns null.
     */
    public SystemControl() {};

    public SystemControl(Connection conn){
        this.conn = conn;
    }

    public  Timestamp getTradeDay() {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Timestamp ts = null;


        // The nolock table hint reads without taking shared locks, so the query does not wait on
        // writers.
        final String sql = "Select TWD from Belnenia..SystemControl (nolock)";

        try {
            pstmt = conn.prepareStatement(sql);
            rs = pstmt.executeQuery();

            // Only the first row is used; any further rows are ignored.
            if ( rs.next())
                ts = rs.getTimestamp(1);


        }
        catch (SQLException ex) {
            logger.error(new StringBuffer("SQLException caught in SystemControl getTradeDay()! - ")
                    .append(ex.toString()).toString());
        }
        catch (Exception ex) {
            logger.error(new StringBuffer("Exception caught in SystemControl getTradeDay()! - ")
                    .append(ex).toString());
        }
        finally {
            try {
                // The statement is closed in finally whether or not the query succeeded.
                if (pstmt != null)  pstmt.close();
            }
            catch(SQLException ex) {
                logger.error(ex);
            }
            catch(Exception ex) {
                logger.error(ex);
            }

        }

        return ts;
    }


}
