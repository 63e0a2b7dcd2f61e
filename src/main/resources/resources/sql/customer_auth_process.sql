CREATE TABLE customer_auth_process (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	auth_id BIGINT,
	customer_id BIGINT,
	auth_type INT,
	auth_date DATETIME,
	auth_source VARCHAR(500),
	auth_address VARCHAR(500),
	auth_way VARCHAR(500),
	state INT,
	op_date DATETIME,
	op_ip VARCHAR(500),
	op_address VARCHAR(500),
	op_source VARCHAR(500),
	reason VARCHAR(500),
	supplement TEXT,
	is_send_email BIGINT DEFAULT 0,
	send_site_id INT
) DEFAULT CHARSET=utf8mb4;
