CREATE TABLE customer_potential (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	email VARCHAR(500),
	send_status INT,
	send_time DATETIME
) DEFAULT CHARSET=utf8mb4;
