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
-- DLR001: dealer (customer and payer DLR001) with a healthy credit line
-- DLR002: dealer (customer and payer DLR002) with less than 10 % of its credit line left
-- ADMINUSR, SYSADMIN1, PODUSER1: admins (no credit line); CRSPINQ: CRS parts inquiry;
-- DEVUSER: internal parts inquiry; PRTIMGUSR: the part-image account of persistence.xml
INSERT INTO STANDIN.USRPRF VALUES ('DLR001', 'dlr001pw'), ('DLR002', 'dlr002pw'), ('ADMINUSR', 'admin01'),
	('SYSADMIN1', 'sysadm01'), ('PODUSER1', 'poduser1'), ('CRSPINQ', 'crspinq1'), ('DEVUSER', 'devuser1'),
	('PRTIMGUSR', 'prtimg01');
-- == end User profiles ==

-- == Part images (PARTS.PRTIMAGES) ==
-- == end Part images ==

-- == Parts (Parts Inquiry) ==
-- == end Parts ==

-- == Orders, back orders, credit lines ==
-- == end Orders, back orders, credit lines ==

-- == Shipping data ==
-- == end Shipping data ==
