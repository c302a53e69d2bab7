package net.sourceforge.jtds.jdbc;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Stand-in for the jTDS JDBC driver and the SQL Server behind it. It takes
 * jdbc:jtds:sqlserver://HOST/DB;user=...;password=...; and hands the SQL on to an in-memory H2
 * database named DB, in SQL Server mode, which it creates from schema.sql (src/main/sql) the first
 * time DB is opened. It dials no host. Like the real driver, it registers itself with
 * DriverManager when it is loaded.
 */
public class Driver implements java.sql.Driver {

    private static final String PREFIX = "jdbc:jtds:sqlserver://";
    private static final Set<String> created = new HashSet<>();

    static {
        try {
            DriverManager.registerDriver(new Driver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String hostAndDb = url.substring(PREFIX.length()).split(";", 2)[0];
        String db = hostAndDb.substring(hostAndDb.indexOf('/') + 1);
        Connection con = org.h2.Driver.load().connect(
                "jdbc:h2:mem:" + db + ";MODE=MSSQLServer;DB_CLOSE_DELAY=-1", new Properties());
        synchronized (created) {
            if (created.add(db)) {
                createSchema(con);
            }
        }
        return con;
    }

    private static void createSchema(Connection con) throws SQLException {
        String schema;
        try (InputStream in = Driver.class.getResourceAsStream("/schema.sql")) {
            schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new SQLException("schema.sql could not be read", e);
        }
        try (Statement st = con.createStatement()) {
            for (String batch : schema.split("(?m)^GO\\s*$")) {
                if (!batch.replaceAll("(?m)--.*$", "").isBlank()) {
                    st.execute(batch);
                }
            }
        }
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 3;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
