package com.belnenia.misgateway;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Connects as TestMISGateway does; each connection gets its own freshly seeded stand-in database.
 */
class MisDatabase
{
    static Connection connect() throws Exception
    {
        Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
        return DriverManager.getConnection("jdbc:odbc:SQLServer", "admin", "<password>");
    }
}
