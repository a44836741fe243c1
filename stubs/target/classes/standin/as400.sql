-- STAND-IN data of the AS/400 (IBM i): the libraries, tables and columns that the program's own
-- queries read, named as the host names them, with sample rows so that every job can be tried.
-- Loaded into an in-memory H2 database (MODE=DB2) at the first connection.

CREATE SCHEMA STANDIN;
CREATE SCHEMA MVXBWTY;
CREATE SCHEMA MVXBINT;
CREATE SCHEMA MVXBDTALIV;
CREATE SCHEMA PARTS;

-- == User profiles (sign-on) ==
CREATE TABLE STANDIN.USRPRF (USERID VARCHAR(10) PRIMARY KEY, PASSWORD VARCHAR(128) NOT NULL);
-- == end User profiles ==

-- == Part images (PARTS.PRTIMAGES) ==
-- == end Part images ==

-- == Parts (Parts Inquiry) ==
-- == end Parts ==

-- == Orders, back orders, credit lines ==
-- == end Orders, back orders, credit lines ==

-- == Shipping data ==
-- == end Shipping data ==
