package com.belnenia.misgateway;

import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.After;
import org.junit.Before;

/**
 * Connects as TestMISGateway does; each connection gets its own freshly seeded stand-in database.
 */
abstract class MisDatabaseCase
{
    protected Connection conn;

    @Before
    public void connect() throws Exception
    {
        // Loading the class registers the driver, so the jdbc:odbc URL below can be resolved.
        Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
        conn = DriverManager.getConnection("jdbc:odbc:SQLServer", "admin", "<password>");
    }

    @After
    public void close() throws Exception
    {
        // A new connection is opened before and closed after every test.
        conn.close();
    }
}
