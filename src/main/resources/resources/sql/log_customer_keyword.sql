CREATE TABLE log_customer_keyword (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	key_word VARCHAR(255),
	is_valid INT DEFAULT 1,
	send_site_id INT,
	KEY idx_customer_id (customer_id)
) DEFAULT CHARSET=utf8mb4;
