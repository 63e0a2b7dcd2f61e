CREATE TABLE cooperation_invoke_element (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	ref_customer_id BIGINT,
	title_id VARCHAR(100),
	type_id INT,
	invoke_element VARCHAR(500),
	content TEXT
) DEFAULT CHARSET=utf8mb4;
