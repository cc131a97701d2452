/*
 * Stand-in for the JDK 7 JDBC-ODBC bridge (gone from later JDKs). It accepts jdbc:odbc:<DSN>,
 * looks the DSN up in odbc.properties (its setting, as odbc.ini is for a real bridge) and opens
 * the JDBC URL found there. On the way, SQL given to prepareStatement and prepareCall loses the
 * SQL Server forms that H2 does not parse: the database prefix "Name.." and the "(nolock)" hint.
 */
package sun.jdbc.odbc;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class JdbcOdbcDriver implements Driver {

	private static final String PREFIX = "jdbc:odbc:";

	static {
		try {
			DriverManager.registerDriver(new JdbcOdbcDriver());
		} catch (SQLException ex) {
			throw new ExceptionInInitializerError(ex);
		}
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		String dsn = url.substring(PREFIX.length());
		Properties dataSources = new Properties();
		try (InputStream in = JdbcOdbcDriver.class.getResourceAsStream("/odbc.properties")) {
			if (in != null) {
				dataSources.load(in);
			}
		} catch (IOException ex) {
			throw new SQLException("Cannot read odbc.properties", ex);
		}
		String target = dataSources.getProperty(dsn);
		if (target == null) {
			throw new SQLException("Data source name not found: " + dsn);
		}
		Connection conn = DriverManager.getConnection(target, info);
		return (Connection) Proxy.newProxyInstance(JdbcOdbcDriver.class.getClassLoader(),
			new Class[] { Connection.class }, (proxy, method, args) -> {
				String name = method.getName();
				if ((name.equals("prepareStatement") || name.equals("prepareCall"))
						&& args != null && args[0] instanceof String) {
					// The JDK bridge hands SQL to the ODBC driver as written; this stub first
					// strips a "Db.." prefix and "(nolock)" hints.
					args[0] = toH2((String) args[0]);
				}
				try {
					return method.invoke(conn, args);
				} catch (InvocationTargetException ex) {
					throw ex.getCause();
				}
			});
	}

	private static String toH2(String sql) {
		return sql.replaceAll("\\b\\w+\\.\\.", "").replaceAll("(?i)\\s*\\(\\s*nolock\\s*\\)", "");
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
