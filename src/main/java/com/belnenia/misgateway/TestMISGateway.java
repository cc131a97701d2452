/*
 * Command-line check: opens a JDBC connection, wraps the first argument in a TradingAccount as its
 * ID, and prints the result of TradingAccountInfoUtils.getAccountClosingInfo called with that
 * account and the second argument.
 */
package com.belnenia.misgateway;

import java.sql.Connection;
import java.sql.DriverManager;

public class TestMISGateway
{
	
	public TestMISGateway(){	}
	
	public static void main(String[] arg) throws Exception
	{
        
		// both the account number and the second argument are used below
		if(arg.length < 2)
		{
			System.out.println("[java] -[account no]");
			System.exit(0);
		}
		TradingAccount AC = null;
		/// set up connection here
        String SourceURL = "jdbc:odbc:SQLServer";
        String Driver = "sun.jdbc.odbc.JdbcOdbcDriver";
        String Login = "admin";
        String Password = "<password>";

        // Loading the driver class lets it register with DriverManager before getConnection is
        // called.
        Class.forName(Driver);
        System.out.println(" Start TestMISGateway ");
		Connection conn = DriverManager.getConnection(SourceURL, Login, Password);
		
		AC = new TradingAccount();
		AC.setAccountID(arg[0]);
		TransactionResult resultInfo = TradingAccountInfoUtils.getAccountClosingInfo(conn,false,AC,arg[1]);
		System.out.println(resultInfo);		
		
		
        
	}

}
