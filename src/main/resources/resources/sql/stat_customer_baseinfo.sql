CREATE TABLE stat_customer_baseinfo (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	caos_summary TEXT,
	allin_summary TEXT,
	create_time DATETIME DEFAULT NOW()
) DEFAULT CHARSET=utf8mb4;
